package com.jalvavia.tvmanager.repository

import app.data.dao.CategoryDao
import app.data.dao.CategorySortDao
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.sort.CategorySort
import entity.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A profile's categories, in the order kept in CategorySort (categories not in it come last). */
class CategoryRepository(private val categoryDao: CategoryDao, private val sortDao: CategorySortDao) {

    /** Emits again whenever the categories change; a new order is read with each emission. */
    fun observe(profileId: String, type: CategoryType?, avoidHiddenCategories: Boolean): Flow<List<Category>> =
        categoryDao.observe(profileId, type).map { categories ->
            val order = sortDao.getSort(profileId, type)?.categoryIds.orEmpty()
            categories
                .filter { !avoidHiddenCategories || it.hidden != true }
                .sortedBy { order.indexOf(it.id).let { index -> if (index < 0) Int.MAX_VALUE else index } }
        }

    /** Keeps the order of the given categories (all of one type) as the profile's order. */
    suspend fun updateCategories(profileId: String, categories: List<Category>) {
        val type = categories.firstOrNull()?.type ?: return
        sortDao.deleteByProfileAndType(profileId, type)
        sortDao.insert(CategorySort(null, profileId, type, categories.map { it.id }))
    }
}
