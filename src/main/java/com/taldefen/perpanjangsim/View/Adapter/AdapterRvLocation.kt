/*
 * Shows a fixed set of five region tiles, each with a name and a background drawable. Tapping a
 * tile opens DetailLocationActivity with the tile's name as an extra. The count and contents never
 * change, because nothing outside the adapter supplies data.
 */
package com.taldefen.perpanjangsim.View.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.Util.Constant.Companion.LOCATION_EXTRA
import com.taldefen.perpanjangsim.View.DetailLocationActivity

class AdapterRvLocation:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Sets the display order of the tiles. The name is also sent as the LOCATION_EXTRA extra, so
   * DetailLocationActivity receives exactly this text.
   */
  private val title:List<Pair<String,Int>> = listOf(
	Pair("Jakarta Timur",R.drawable.jakarta_timur),
	Pair("Jakarta Selatan",R.drawable.jakarta_selatan),
	Pair("Jakarta Pusat",R.drawable.img_jakarta_pusat),
	Pair("Jakarta Barat",R.drawable.jakarta_barat),
	Pair("Jakarta Utara", R.drawable.jakarta_utara)
  )

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

	return ViewHolderItem(
	  LayoutInflater.from(parent.context).inflate(R.layout.general_location,parent,false)
	)
  }

  override fun getItemCount(): Int {
	return title.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	if(holder is ViewHolderItem){
	  // The fixed list has five entries, so this check always passes and every position binds its
	  // own pair.
	  if(!(title.size == 0)){
		holder.bindView(title[position])
	  }
	}
  }

  class ViewHolderItem(val view: View):RecyclerView.ViewHolder(view) {
	fun bindView(item: Pair<String, Int>){
	  view.findViewById<TextView>(R.id.textViewTitle).text = item.first
	  // The second element of each pair is a drawable resource id that is set directly as the tile
	  // image.
	  view.findViewById<ImageView>(R.id.imageViewBackground).setImageResource(item.second)
	  // The listener is set on each bind and captures that bind's pair, so a recycled tile opens
	  // the region it currently shows.
	  itemView.setOnClickListener {
		itemView.context.startActivity(Intent(itemView.context,DetailLocationActivity::class.java).apply {
		  putExtra(LOCATION_EXTRA,item.first)
		})
	  }
	}
  }


}
