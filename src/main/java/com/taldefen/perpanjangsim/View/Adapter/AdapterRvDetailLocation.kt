/*
 * Shows a list of Address entries and inserts a disclaimer row at position 2 once there are more
 * than two addresses. Callers fill the list through swapData, which triggers a full rebind.
 * getItemViewType picks a layout id by position, onCreateViewHolder inflates that same id, and
 * onBindViewHolder maps the adapter position back to a data index. Tapping a row's map text passes
 * its addressDetail to the ILocationClick callback.
 */
package com.taldefen.perpanjangsim.View.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.View.Interface.ILocationClick

class AdapterRvDetailLocation(val iLocationClick: ILocationClick):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Owned by the adapter and changed only by swapData, so item count and view types always follow
   * this list.
   */
  private var data:MutableList<Address> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
	// The view type is itself a layout resource id, so each branch inflates the id it matched.
	return when (viewType) {
	  R.layout.detail_disclaimer -> {
		ViewHolderDisclaimer(
		  LayoutInflater.from(parent.context).inflate(R.layout.detail_disclaimer,parent,false)
		)
	  }

	  R.layout.detail_location -> {
		ViewHolderItem(
		  LayoutInflater.from(parent.context).inflate(R.layout.detail_location,parent,false),
		  iLocationClick,
		)
	  }

	  else -> throw IllegalArgumentException("unknown viewType $viewType")
	}
  }

  override fun getItemCount(): Int {
	// The extra row is the disclaimer. With two or fewer addresses no position 2 exists, so no
	// disclaimer appears; for example, 5 addresses give 6 rows.
	return if(data.size > 2){
	  data.size + 1
	}else{
	  data.size
	}
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	// Disclaimer holders have nothing to bind and are skipped.
	if (holder is ViewHolderItem){
	  if(!(data.size==0)){
		// Position 2 holds the disclaimer, so later items shift back by one
		if(position > 2){
		  // With 5 addresses, position 3 binds data[2] and position 5 binds data[4].
		  holder.bindView(item = data[position - 1])
		}else{
		  holder.bindView(item = data[position])
		}
	  }
	}
  }

  fun swapData(newData: List<Address>){
	// Clearing first means an empty newData leaves zero rows instead of stale ones.
	data.clear()
	if(newData.isNotEmpty()){
	  data.addAll(newData)
	}
	notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
	// Position 2 is always the disclaimer. The count in getItemCount makes that row exist only
	// when there are more than two addresses.
	return if(position==2){
	  R.layout.detail_disclaimer

	}else{
	  R.layout.detail_location
	}
  }

  private class ViewHolderDisclaimer(val view: View):RecyclerView.ViewHolder(view)

  private class ViewHolderItem(val view: View, val iLocationClick: ILocationClick):RecyclerView.ViewHolder(view) {
	fun bindView(item: Address){
	  view.findViewById<TextView>(R.id.textViewTitle).text = "${item.type} ${item.addressTitle}"
	  view.findViewById<TextView>(R.id.textViewDetailLocation).text = item.addressDetail
	  view.findViewById<TextView>(R.id.textViewDays).text = item.day
	  // When information is exactly "BUKA" the time row shows hour; any other value is shown as-is
	  // in that row.
	  if(item.information == "BUKA"){
		view.findViewById<TextView>(R.id.textViewTime).text = item.hour
	  }else{
		view.findViewById<TextView>(R.id.textViewTime).text = item.information
	  }
	  // The listener is replaced on every bind, so a recycled row reports the address it currently
	  // shows.
	  view.findViewById<TextView>(R.id.textViewLihatPeta).setOnClickListener {
		iLocationClick.onLocationClick(item.addressDetail)
	  }



	}
  }
}
