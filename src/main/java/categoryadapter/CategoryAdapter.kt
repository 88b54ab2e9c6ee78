package categoryadapter

import android.content.Context
import android.widget.ArrayAdapter
import entity.Category

/** A list of categories, by name. */
class CategoryAdapter(context: Context, val categories: List<Category>) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, categories.map { it.name.toString() })
