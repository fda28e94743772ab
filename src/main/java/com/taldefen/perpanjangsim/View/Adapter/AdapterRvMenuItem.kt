/*
 * Shows three fixed menu entries, each a title and subtitle, and chooses the click action from the
 * row position passed in at bind time. Position 0 opens NotifyActivity and position 1 opens
 * SyaratSimActivity, both with PAGE_FROM_EXTRA set to SYARAT_PAGE. Position 2 opens the store
 * listing for a fixed package id. The text comes from list order and the action from position, so
 * the two stay matched only while the list order and the when branches agree.
 */
package com.taldefen.perpanjangsim.View.Adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.Util.Constant.Companion.PAGE_FROM_EXTRA
import com.taldefen.perpanjangsim.Util.Constant.Companion.SYARAT_PAGE
import com.taldefen.perpanjangsim.View.NotifyActivity
import com.taldefen.perpanjangsim.View.SyaratSimActivity

class AdapterRvMenuItem:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Reordering these pairs changes the text each position shows but not the action in bindView, so
   * both must be changed together.
   */
  private val title:List<Pair<String,String>> = listOf(
	Pair("Pengingat jadwal perpanjang SIM","Pasang pengingat agar kamu ga lupa waktu buat perpanjang SIM"),
	Pair("Syarat perpanjang SIM","Cari tau syarat-syarat perpanjang SIM agar memudahkan kamu di lokasi sasmsat"),
	Pair("Perpanjang SIM Online","Kamu akan diarahkan ke aplikasi milik pemerintah dimana kamu bisa perpanjang sim secara online")
  )

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
	return ViewHolderItem(
	  LayoutInflater.from(parent.context).inflate(R.layout.menu_item,parent,false)
	)
  }

  override fun getItemCount(): Int {
	return title.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
	if(holder is ViewHolderItem){
	  if(!(title.size == 0)){
		holder.bindView(title[position],position)
	  }
	}
  }

  private class ViewHolderItem(val view: View): RecyclerView.ViewHolder(view) {
	/**
	 * position is the adapter position at bind time. The when below has no else branch, so any
	 * position past 2 would do nothing on click.
	 */
	fun bindView(item: Pair<String,String>, position: Int){
	  view.findViewById<TextView>(R.id.textViewTitle).text = item.first
	  view.findViewById<TextView>(R.id.textViewSubTitle).text = item.second
	  itemView.setOnClickListener {
		when(position){
		  0 -> {
			itemView.context.startActivity(Intent(itemView.context,NotifyActivity::class.java).apply {
			  putExtra(PAGE_FROM_EXTRA,SYARAT_PAGE)
			})
		  }
		  1 ->{
			itemView.context.startActivity(Intent(itemView.context,SyaratSimActivity::class.java).apply {
			  putExtra(PAGE_FROM_EXTRA,SYARAT_PAGE)
			})
		  }
		  2 ->{
			// Package id of the app to open in the store, used in both the market and the web URI.
			val link = "id.qoin.korlantas.user"
			// Fall back to the web store page when no market app handles the link
			try {
			  itemView.context.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=$link")))
			}catch (e:Exception){
			  // The catch takes any Exception from the first startActivity. This second call is
			  // not wrapped, so an exception thrown here leaves the click listener.
			  itemView.context.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=$link")))
			}
		  }

		}
	  }
	}

  }

}
