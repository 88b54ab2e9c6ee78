/*
 * Binds each stored profile to an item_profile card that shows its name. The list is fixed at
 * construction, and its size is the item count.
 */
package profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalvavia.customview.smartlistview.FocusChangeListener
import com.jalvavia.tvmanager.data.Profile
import com.mytv.pro.general.R
import databinding.ItemProfileBinding

/** The stored profiles as cards; a focused card grows and is highlighted. */
class ProfileAdapter(private val profiles: List<Profile>) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {
    class ViewHolder(@JvmField val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_profile, parent, false)).also {
            /**
             * The listener is set once, when the holder is created, not on each bind, because the
             * holder it receives stays the same while it is recycled.
             */
            it.binding.root.onFocusChangeListener = FocusChangeListener(1, it)
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so the index stays inside the
        // list.
        holder.binding.nameText.text = profiles[position].name
    }

    override fun getItemCount() = profiles.size
}
