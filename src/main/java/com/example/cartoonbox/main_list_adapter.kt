package com.example.cartoonbox

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.main_item.view.*

open class main_list_adapter(private val list: ArrayList<item>) : RecyclerView.Adapter<main_list_adapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.main_item, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        val title = list[position].title
        view.title.text = title
        Picasso.with(view.context).load(list[position].image_resource).into(view.image)
        // The show's field holds its video ids; load plays the first and lists them all.
        view.setOnClickListener {
            FirebaseFirestore.getInstance().collection("Cartoon_Hub").document("Cartoon_Hub")
                .get().addOnCompleteListener() {
                    if (it.isSuccessful) {
                        val videos = it.result!!.getString("cartoonbox_$title")!!.split(",")
                        view.context.startActivity(Intent(view.context, load::class.java)
                            .putExtra("position", "$title-$position").putExtra("1st", videos[0]))
                    }
                }
        }
    }
}
