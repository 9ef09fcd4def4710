/*
 * Shows saved favourite rows in a RecyclerView, one item_dress row per RowItem, with the row's url
 * in one text view and its id in another. The adapter reads the list it was given directly, so a
 * caller that changes that list must notify the adapter before the rows update.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.RowItem;

import java.util.List;

import status.fadu.FaduAttitudeStatus.R;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<RowItem> favorites;


    public FavoriteListAdapter(List<RowItem> favorites, Context mContext) {

        this.favorites = favorites;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        Log.e("favsize", "" + favorites.size());
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the row at the holder's current adapter position, not at the position argument.
        final RowItem dataAdapterOBJ = favorites.get(holder.getAdapterPosition());

        // The cast always holds because onCreateViewHolder only ever builds FavViewHolder,
        // whatever the view type.
        final FavoriteListAdapter.FavViewHolder itemHolder = (FavViewHolder) holder;

        // String.valueOf turns a null url into the text "null" instead of failing.
        itemHolder.urlText.setText(String.valueOf(dataAdapterOBJ.getUrl()));
        itemHolder.idText.setText(String.valueOf(dataAdapterOBJ.getId()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View v1;
        v1 = inflater.inflate(R.layout.item_dress, parent, false);
        viewHolder = new FavoriteListAdapter.FavViewHolder(v1);
        return viewHolder;
    }

    public static class FavViewHolder extends RecyclerView.ViewHolder {
        public TextView urlText, idText;

        public FavViewHolder(View view) {
            super(view);
            urlText = view.findViewById(R.id.VolleyImageView);
            idText = view.findViewById(R.id.Vollyid);
        }
    }
}
