/*
 * Exercises the app's Room DAOs against the container's database under Robolectric, covering
 * profiles, category sorts, categories, series favourites and history. For flow queries,
 * afterChange captures the first emitted value and runs a change. It then waits for the next value
 * that differs. This proves the starting state and that the query re-emits. The database is closed
 * after each test.
 */
package app.data

import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.ProfileType
import com.jalvavia.tvmanager.data.series.Series
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.sort.CategorySort
import entity.Category
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.appContainer

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * JUnit 4 builds a new instance per test method, so each test gets its own container from
     * appContainer().
     */
    private val container = appContainer()
    private val db = container.database

    @After
    fun close() = db.close()

    /** The flow's first value, then the value it emits once [change] has run. */
    private fun <T> afterChange(flow: Flow<T>, change: suspend () -> Unit): Pair<T, T> = runBlocking {
        val first = CompletableDeferred<T>()
        // onEach runs before the predicate, so the first value completes first and is then
        // compared with itself and skipped. Collection goes on until a value differs from it.
        // Under runBlocking's single thread, this collector only starts once the next line
        // suspends on first.await().
        val next = async { flow.onEach { first.complete(it) }.first { first.isCompleted && it != first.await() } }
        // Both waits give up after 5000 ms, so a flow that never emits, or never changes, fails
        // the test with a timeout instead of hanging.
        val before = withTimeout(5000) { first.await() }
        // change runs only after the first value is in hand, so before always reflects the state
        // from before the change.
        change()
        before to withTimeout(5000) { next.await() }
    }

    @Test
    fun profilesRoundTripWithNullColumnsAndEnumText() = runBlocking {
        val dao = db.profileDao()
        val profile = Profile(id = 7L, name = "P", url = "u", portalUrl = "p", mac = "m", type = ProfileType.NL_PLAYER, isActive = true)
        // insertAndGetId must return the explicit id 7, and the profile list must go from empty to
        // just this profile.
        val (before, after) = afterChange(dao.getAll()) { assertEquals(7L, dao.insertAndGetId(profile)) }
        assertTrue(before.isEmpty())
        assertEquals(listOf(profile), after)
        // Reads raw columns to check how values are stored: the enum as its name text, the enable
        // column as the integer 1 for this profile, and contentDownload and path as NULL.
        db.openHelper.readableDatabase.query("SELECT type, enable, contentDownload, path FROM Profile").use {
            it.moveToFirst()
            assertEquals("NL_PLAYER", it.getString(0))
            assertEquals(1, it.getInt(1))
            assertTrue(it.isNull(2) && it.isNull(3))
        }
        // A Profile carrying only id 7 is enough to delete the row, so delete matches on the
        // primary key and not on the other fields.
        dao.delete(Profile(id = 7L))
        assertTrue(dao.getAll().first().isEmpty())
    }

    @Test
    fun categorySortInsertGetExistsDelete() = runBlocking {
        val dao = db.categorySortDao()
        // On an empty table, getSort gives null and exists gives false.
        assertNull(dao.getSort("1", CategoryType.TV))
        assertEquals(false, dao.exists("1", CategoryType.TV))
        // A null id lets the database assign keys, so the next insert gets id 2. The element "a,c"
        // checks that a comma inside an id survives the round trip.
        dao.insert(CategorySort(null, "1", CategoryType.TV, listOf("b", "a,c")))
        // A null categoryIds list must come back as null, not as an empty list.
        dao.insert(CategorySort(null, "2", CategoryType.MOVIE, null))
        assertEquals(listOf("b", "a,c"), dao.getSort("1", CategoryType.TV)!!.categoryIds)
        assertEquals(CategorySort(2L, "2", CategoryType.MOVIE, null), dao.getSort("2", CategoryType.MOVIE))
        assertEquals(true, dao.exists("1", CategoryType.TV))
        // exists matches both profile and type: profile 1 has a TV row but no SERIES row.
        assertEquals(false, dao.exists("1", CategoryType.SERIES))
        dao.deleteByProfileAndType("1", CategoryType.TV)
        assertNull(dao.getSort("1", CategoryType.TV))
        // deleteByProfileAndType leaves other profiles' rows in place.
        assertEquals(true, dao.exists("2", CategoryType.MOVIE))
    }

    @Test
    fun categoriesCountUpdateVisibilityAndObserve() = runBlocking {
        val dao = db.historyDao()
        val news = Category("1", "News", CategoryType.TV, false, false, "1")
        // Two categories share id 1 with different types, and count gives 3, so both rows are
        // kept.
        dao.insertAll(listOf(news, Category("2", "Sport", CategoryType.TV, false, false, "1"), Category("1", "Drama", CategoryType.SERIES, false, false, "1")))
        assertEquals(3, dao.count())
        // update returns the number of rows changed: 1 for an existing category, and 0 for id 9,
        // which no row has.
        assertEquals(1, dao.update(news.copy(locked = true)))
        assertEquals(0, dao.update(news.copy(id = "9")))
        // Drama is listed but is a SERIES category, so only Sport, profile 1's TV row, changes, as
        // the next two assertions show.
        val (_, after) = afterChange(dao.observe("1", CategoryType.TV)) { dao.updateVisibility(true, "1", CategoryType.TV, listOf("Sport", "Drama")) }
        // The locked change from the earlier update survives. Sorting by id keeps the check
        // independent of the query's row order.
        assertEquals(listOf(news.copy(locked = true), Category("2", "Sport", CategoryType.TV, true, false, "1")), after.sortedBy { it.id })
        assertEquals(false, dao.observe("1", CategoryType.SERIES).first().single().hidden)
    }

    @Test
    fun seriesFavouritesHistoryAndHistoryRows() = runBlocking {
        val dao = db.seriesDao()
        val series = Series(id = "s", profileId = "1", categoryId = "c", name = "S")
        // favorite "-8" makes isFavoriteSeries true for profile 1 and series s, and the flow
        // re-emits after the insert.
        val (before, after) = afterChange(dao.isFavoriteSeries("1", "s")) { dao.insert(series.copy(favorite = "-8")) }
        assertFalse(before)
        assertTrue(after)
        // The same series inserted again with favorite "-7" adds a second row rather than
        // replacing the first: getFavorites returns the -8 row and getHistory the -7 row.
        dao.insert(series.copy(favorite = "-7"))
        assertEquals(listOf(series.copy(favorite = "-8")), dao.getFavorites("1"))
        assertEquals(listOf(series.copy(favorite = "-7")), dao.getHistory("1"))
        // deleteFavorite removes only the favourite row, so the history row is still there.
        dao.deleteFavorite("s")
        assertTrue(dao.getFavorites("1").isEmpty())
        assertEquals(1, dao.getHistory("1").size)

        val history = db.historyDao()
        // getSeriesHistory emits null before any history row exists, and the inserted row
        // afterwards.
        val (none, row) = afterChange(history.getSeriesHistory("1", "s")) { history.insert(SeriesHistory("1", "s", "e2")) }
        assertNull(none)
        assertEquals("e2", row!!.episodeId)
    }
}
