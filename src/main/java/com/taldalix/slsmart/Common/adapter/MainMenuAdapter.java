package com.taldalix.slsmart.Common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.MainMenuItems;
import com.taldalix.slsmart.Common.Retrofit.ItemClickListner;
import com.taldalix.slsmart.R;

import java.util.List;

/**
 * Home menu tiles: layout type 0 is the big tile with a circle background, type 1 the small
 * quick-action tile with only icon and title.
 */
public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder> {

    private Context mCtx;
    private List<MainMenuItems> mainMenuItemList;
    /**
     * 0 picks the big tile; any other value, not only 1, picks the small one.
     */
    private int layoutType;
    private ItemClickListner itemClickListner;

    public MainMenuAdapter(Context mCtx, List<MainMenuItems> mainMenuItemList, int layoutType) {
        this.mCtx = mCtx;
        this.mainMenuItemList = mainMenuItemList;
        this.layoutType = layoutType;
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one layout chosen for the whole adapter, so viewType is not
        // consulted.
        int layout = layoutType == 0 ? R.layout.item_main_menu : R.layout.item_main_menu_s;
        View view = LayoutInflater.from(mCtx).inflate(layout, parent, false);
        return new MainMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainMenuViewHolder holder, int position) {
        MainMenuItems mi = mainMenuItemList.get(position);
        holder.txtTitle.setText(mi.link_title);
        // A null img clears the icon.
        holder.imgIcon.setImageDrawable(mi.img);
        // A null bg leaves the background as the layout or an earlier bind on this reused holder
        // set it.
        if (mi.bg != null) {
            holder.imgIcon.setBackground(mi.bg);
        }
    }

    @Override
    public int getItemCount() {
        return mainMenuItemList.size();
    }

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    class MainMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;
        TextView txtTitle;

        public MainMenuViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.id_main_menu_img);
            txtTitle = itemView.findViewById(R.id.id_main_menu_txt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position can be NO_POSITION (-1) while a row is being removed; the listener must
            // check it before indexing the menu list.
            if (itemClickListner != null) {
                itemClickListner.onItemClick(v, getAbsoluteAdapterPosition());
            }
        }
    }
}
