/*
 * Shows a row of filter buttons, one per title string, and highlights the last one tapped. The
 * shared clickedPosition ties the rows together. A tap stores the row's position, forces every row
 * to rebind so only that button keeps the pressed style, and then reports the title to
 * IFilterClick.
 */
package com.taldefen.perpanjangsim.View.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.View.Interface.IFilterClick

class AdapterRvFilterMenu(val title:List<String>, val filterClick: IFilterClick):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * -1 matches no adapter position, so no button starts highlighted.
   */
  var clickedPosition = -1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
	return ViewHolderItem(LayoutInflater.from(parent.context).inflate(R.layout.filter_menu,parent,false),filterClick)
  }

  override fun getItemCount(): Int {
	return title.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	if (holder is ViewHolderItem){
	  if(!(title.size==0)){
		holder.bindView(item = title[position])
	  }
	}
  }

  /**
   * Declared inner so a holder can read and write clickedPosition and call notifyDataSetChanged on
   * its adapter.
   */
  inner class ViewHolderItem(val view: View, val filterClick: IFilterClick):RecyclerView.ViewHolder(view) {
	fun bindView(item:String){
	  view.findViewById<Button>(R.id.buttonFilter).text = item
	  view.findViewById<Button>(R.id.buttonFilter).setBackgroundResource(R.drawable.button_unpress)
	  // Rows are recycled, so every bind sets both the background and the text colour, either
	  // pressed or unpressed, to clear any style left over from another position.
	  if(clickedPosition != adapterPosition){
		view.findViewById<Button>(R.id.buttonFilter).text = item
		view.findViewById<Button>(R.id.buttonFilter).setBackgroundResource(R.drawable.button_unpress)
		view.findViewById<Button>(R.id.buttonFilter).setTextColor(ContextCompat.getColor(itemView.context,R.color.colorBasic))
	  }else{
		view.findViewById<Button>(R.id.buttonFilter).text = item
		view.findViewById<Button>(R.id.buttonFilter).setBackgroundResource(R.drawable.button_press)
		view.findViewById<Button>(R.id.buttonFilter).setTextColor(ContextCompat.getColor(itemView.context,R.color.colorBackground))

	  }
	  itemView.findViewById<Button>(R.id.buttonFilter).setOnClickListener {

		// The position is stored before the rebind so every row compares against the new
		// selection. The callback runs only after the styles are refreshed.
		clickedPosition = adapterPosition
		notifyDataSetChanged()

		filterClick.onClick(item)

	  }

	}
  }
}
