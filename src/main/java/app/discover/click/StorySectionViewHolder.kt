/*
 * Holds the nested RecyclerView of one story section row. create() inflates
 * story_section_view_item for a parent, and the init block then takes itemList from that binding.
 */
package app.discover.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding2
import com.selrevel.R

class StorySectionViewHolder(binding: RecyclerBinding2) : BaseViewHolder(binding.root) {
    lateinit var  sectionList: RecyclerView
    companion object
    {
        // Not assigned by create(); each holder keeps its own binding
        lateinit var binding: RecyclerBinding2
        fun create(parent:ViewGroup):StorySectionViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            val binding: RecyclerBinding2 = DataBindingUtil.inflate(inflater,R.layout.story_section_view_item,parent,false)
            return StorySectionViewHolder(binding)
        }
    }

    /**
     * Init runs during construction even though it sits after the companion. Here binding is the
     * constructor parameter, not the companion field.
     */
    init {
        sectionList = binding.itemList
    }

}
