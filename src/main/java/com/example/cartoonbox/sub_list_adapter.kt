package com.example.cartoonbox

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_load.*

class sub_list_adapter(private val list: ArrayList<sub_item>, private val activity: load) :
    RecyclerView.Adapter<main_list_adapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        main_list_adapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.sub_item, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: main_list_adapter.Holder, position: Int) {
        val id = list[position].getmYoutubeID()
        (holder.itemView as TextView).text = id
        holder.itemView.setOnClickListener {
            activity.id = id
            activity.button.performClick()
        }
    }
}
