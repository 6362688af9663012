package com.taldalix.slsmart.Common.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.EnqByIdResp;
import com.taldalix.slsmart.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private Context mCtx;
    private List<EnqByIdResp.Product> productList;

    /**
     * The list is kept by reference; every bind reads it afresh.
     */
    public ProductAdapter(Context mCtx, List<EnqByIdResp.Product> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    /**
     * This only swaps the list. A notify call must follow, or the rows on screen keep showing the
     * old data.
     */
    public void setData(List<EnqByIdResp.Product> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_enquiry_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        holder.txtName.setText(productList.get(position).product_name);
        // Quantity and price are shown raw, e.g. "2 x 150"; the row's total comes from the server,
        // not from this product.
        holder.txtQuantity.setText(productList.get(position).quantity + " x " + productList.get(position).price);
        holder.txtTotal.setText(productList.get(position).total);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtQuantity, txtTotal;

        public ProductViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.id_product_name_txt);
            txtQuantity = itemView.findViewById(R.id.id_product_quantity_txt);
            txtTotal = itemView.findViewById(R.id.id_product_total_txt);
        }
    }
}
