/*
 * RecyclerView adapter that shows PromoteApp entries, one inflated item row per entry. Each bind
 * sets the row's name and icon and attaches a PromoteAppClickListener. That listener calls back
 * through the adapter's public listener, so row clicks reach the listener given at construction.
 */
package dranevik.english.vocabuilder.ui.promote

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dranevik.english.vocabuilder.R

class PromoteAppAdapter(
    listAppPromote: ArrayList<PromoteApp>,
    val listener: OnPromoteAppClickListener,
) : RecyclerView.Adapter<PromoteAppAdapter.PromoteAppViewHolder>() {
    private val listAppPromote: ArrayList<PromoteApp>

    init {
        this.listAppPromote = listAppPromote
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PromoteAppViewHolder {
        return PromoteAppViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promote_app, viewGroup, false)
        )
    }

    override fun onBindViewHolder(holder: PromoteAppViewHolder, position: Int) {
        val app: PromoteApp = listAppPromote.get(position)
        val itemView: View = holder.itemView
        // Featured styling is applied but never reset. Because getItemViewType returns the
        // position, each row has its own view type, so a holder is reused only for the same
        // position and bold text does not move to other rows.
        if (app.featured) {
            itemView.findViewById<AppCompatTextView>(R.id.tvAppName).setTypeface(null, Typeface.BOLD)
            itemView.findViewById<AppCompatTextView>(R.id.tvAppName)
                .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black))
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvAppName).text = app.appName
        itemView.findViewById<AppCompatImageView>(R.id.imgIconApp).setImageDrawable(
            ContextCompat.getDrawable(itemView.getContext(), app.iconRes)
        )

        // A fresh listener on each bind ties the click to the app currently shown in that row.
        itemView.setOnClickListener(PromoteAppClickListener(this, app))
    }

    override fun getItemCount(): Int {
        return listAppPromote.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class PromoteAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnPromoteAppClickListener {
        fun onPromoteAppClick(app: PromoteApp?)
    }
}
