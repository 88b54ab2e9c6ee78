package ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.tvmanager.data.series.Series
import com.mytv.pro.general.R
import databinding.SeriesItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, null, false)!!

    @Test
    fun seriesItemShowsTheTitle() {
        val binding = inflate<SeriesItemBinding>(R.layout.item_series)
        binding.setSeries(Series("101", name = "Harbour Lights", cover = "http://localhost/img/101.jpg"))
        binding.executePendingBindings()
        assertEquals("Harbour Lights", binding.titleText.text.toString())
    }

    @Test
    fun smartListReportsAndKeepsTheChosenRow() {
        val list = SmartListView(context)
        val chosen = mutableListOf<Int>()
        list.setup(ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("News", "Sports"))) { chosen += it }
        list.performItemClick(null, 1, 1L)
        assertEquals(listOf(1), chosen)
        assertEquals(1, list.selection)
    }
}
