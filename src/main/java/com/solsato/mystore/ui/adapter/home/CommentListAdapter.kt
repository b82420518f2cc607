/*
 * Shows product comments with the customer name, date, star rating and text. addCommentList
 * replaces the contents of the list passed to the constructor in place, and a null argument leaves
 * it empty.
 */
package com.solsato.mystore.ui.adapter.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solsato.mystore.databinding.CommentItemBinding
import com.solsato.mystore.network.model.takamol.Comment

import java.util.ArrayList

class CommentListAdapter () : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var commentList: ArrayList<Comment>
    private lateinit var mContext: Activity

    /**
     * Only this constructor initializes the lateinit list and context; with the no-argument
     * constructor, counting or refreshing would throw.
     */
    constructor( context : Activity,commentList: ArrayList<Comment> ) : this() {
        this.commentList = commentList
        this.mContext = context
    }

    class DataViewHolder(private val binding : CommentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Comment) {
            binding.tvUserName.text = item.customerName
            binding.tvPostDate.text = item.commentedDate
            // The rating is converted with toFloat because RatingBar takes a float.
            binding.ratingBar.rating = item.rating.toFloat()
            binding.tvReviewContent.text= item.comment

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return commentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only DataViewHolder instances.
        val itemHolder = holder as DataViewHolder
        val item = commentList[position]
        itemHolder.bind(item)
    }

    fun addCommentList(commentList: List<Comment>?) {
        this.commentList.clear()
        if (commentList != null) {
            this.commentList.addAll(commentList)
        }
        notifyDataSetChanged()
    }

}
