/*
 * Backs the category screens by reading and writing categories through the history DAO and
 * mirroring new categories into the category repository for a profile. Hide and lock results reach
 * the UI through toastMessage. Every write runs in viewModelScope, so it is cancelled with the
 * view model. Hidden and locked are nullable flags, and when lists are built a null flag counts as
 * neither hidden nor visible.
 */
package com.jalvavia.tvmanager.viewmodel.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalvavia.base.BaseVM
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.repository.CategoryRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import history.HistoryRepository

import entity.Category

@HiltViewModel
class CategoryVM @Inject constructor(
    private val dataSource: HistoryRepository,
    private val categoryRepository: CategoryRepository,
) : BaseVM() {

    val test = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()


    companion object {
        // Keeps only categories whose hidden is exactly false, so those with a null flag are left
        // out.
        fun visibleCategoryNames(categoryList : List<Category>) : ArrayList<String>{
            val list =  ArrayList<String>()
            categoryList.forEach {
                if(it.hidden==false){
                    list.add(it.name.toString())

                }
            }
            return list
        }

    }
    fun addCategory(profile: Profile, category: Category) {
        viewModelScope.launch {
            //insertCategory
            val lastCategoryNum = dataSource.dao.count() +1
            category.name = lastCategoryNum.toString()
            dataSource.dao.insert(category)

            // The set outlives each emission, so every update passes the new category plus all
            // visible categories seen so far.
            val set = mutableSetOf<Category>()
            set.add(category)
            categoryRepository.observe(profile.id.toString(),category.type,true)
                .map {
                    set.addAll(it)
                    categoryRepository.updateCategories(profile.id.toString(),set.toList())

                }
                .catch {  }
                .collect {  }


        }
    }

    fun observeCategories(profileId:String, type: CategoryType, avoidHiddenCategories:Boolean) =
        categoryRepository.observe(profileId, type, avoidHiddenCategories)

    fun hideCategory(category: Category) {
        viewModelScope.launch {
            // The copy flips the flag: true becomes false, while false or null become true. Update
            // returns the number of changed rows, so 1 means the row was found.
            val check = dataSource.dao.update(category.copy(hidden = category.hidden != true))
            if(check==1){
                toastMessage.value = "$category hided!"
            }else{
                toastMessage.value = "Category can't hided!"
            }
        }
    }

    fun lockCategory(category: Category) {
        viewModelScope.launch {
            val check = dataSource.dao.update(category.copy(locked = category.locked != true))
            toastMessage.value = check.toString()
        }
    }

    /**
     * Profile and type come from the first element, so the list must be non-empty and all of one
     * profile and type. The two launches have no order between them, and categories with a null
     * hidden flag go into neither list.
     */
    fun updateVisibility(categories : List<Category>){
        viewModelScope.launch {
            //Hidden Categories
            val hiddenCategories =  ArrayList<String>()
            categories.forEach {
                if(it.hidden == true){
                    hiddenCategories.add(it.name.toString())
                }
            }

            dataSource.dao.updateVisibility(
                true,
                categories[0].profileId.toString(),
                categories[0].type,
                hiddenCategories
            )
        }

        viewModelScope.launch {
            //Visible Categories
            val visibleCategories =  ArrayList<String>()
            categories.forEach {
                if(it.hidden == false){
                    visibleCategories.add(it.name.toString())
                }
            }
            dataSource.dao.updateVisibility(
                hidden = false,
                profileId = categories[0].profileId.toString(),
                categoryType = categories[0].type,
                list = visibleCategories
            )
        }




    }





}
