/*
 * Lists Notify records in a RecyclerView and opens NotifyDetailActivity for the one tapped.
 * Callers replace the contents through swapData. Each row shows the type, the date, and the
 * reminder and repeater values.
 */
package com.taldefen.perpanjangsim.View.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.Model.Notify
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.Util.Constant.Companion.NOTIFICATION_EXTRA
import com.taldefen.perpanjangsim.View.NotifyDetailActivity

class AdapterRvNotification : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Changed only through swapData, so getItemCount and onBindViewHolder always read the same list.
   */
  private var data:MutableList<Notify> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

	return ViewHolderItem(
	  LayoutInflater.from(parent.context).inflate(R.layout.notify_list,parent,false)
	)
  }

  override fun getItemCount(): Int {
	return data.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	if(holder is ViewHolderItem){
	  if(!(data.size == 0)){
		holder.bindView(data[position])
	  }
	}
  }

  fun swapData(newData: List<Notify>){
	// Clearing before adding means passing an empty list empties the screen. The full
	// notifyDataSetChanged is needed because the size may change arbitrarily.
	data.clear()
	if(newData.isNotEmpty()){
	  data.addAll(newData)
	}

	notifyDataSetChanged()
  }

  private class ViewHolderItem(val view: View):RecyclerView.ViewHolder(view) {
	fun bindView(item: Notify){
	  view.findViewById<TextView>(R.id.textViewType).text = item.type
	  view.findViewById<TextView>(R.id.textViewDate).text = item.date
	  // The reminder value, a comma, a line break, then the repeater value, so the row shows two
	  // lines.
	  view.findViewById<TextView>(R.id.textViewRepeater).text = "${item.reminder},\n${item.repeater}"


	  itemView.setOnClickListener {
		itemView.context.startActivity(Intent(itemView.context,NotifyDetailActivity::class.java).apply {
		  // The whole Notify object travels as the extra. putExtra accepts it only because Notify
		  // is Parcelable or Serializable.
		  putExtra(NOTIFICATION_EXTRA,item)
		})
	  }
	}
  }
}
