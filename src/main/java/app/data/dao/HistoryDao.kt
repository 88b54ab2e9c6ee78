package app.data.dao

import androidx.room.Dao

/** What a profile has arranged and watched: its categories and its series history. */
@Dao
interface HistoryDao : CategoryDao, SeriesHistoryDao
