package com.taldalix.slsmart.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.History.Model.NewHistoryMainResponse.contact;
import com.taldalix.slsmart.R;

import java.util.List;

/**
 * Shows each contact's name and mobile number; rows have no click handling.
 */
public class NewMultipleContactAdapter extends RecyclerView.Adapter<NewMultipleContactAdapter.ContactViewHolder> {

    private List<contact> contactList;
    private Context mCtx;

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public NewMultipleContactAdapter(List<contact> contactList, Context mCtx) {
        this.contactList = contactList;
        this.mCtx = mCtx;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_multiple_contact, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // A null name or mobile number shows as empty text.
        holder.txtName.setText(contactList.get(position).contact_name);
        holder.txtMobile.setText(contactList.get(position).contact_mobile);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtMobile;

        public ContactViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.id_contact_name_txt);
            txtMobile = itemView.findViewById(R.id.id_contact_mobile_txt);
        }
    }
}
