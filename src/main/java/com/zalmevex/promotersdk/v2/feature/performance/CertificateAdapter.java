/*
 * Feeds a RecyclerView with one row per CertificationVOS, each inflated from
 * promoter_certificate_iteam. The list given to the constructor is kept by reference and read on
 * every count and bind. Later changes to that list therefore show up once the view is asked to
 * refresh.
 */
package com.zalmevex.promotersdk.v2.feature.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.CertificationVOS;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.CertificateViewHolder> {
    /**
     * Null is allowed here: getItemCount then reports 0, so onBindViewHolder is never asked for a
     * position and never reads the list.
     */
    private List<CertificationVOS> hierarchyList;

    public CertificateAdapter(List<CertificationVOS> ol) {
        hierarchyList = ol;
    }

    @Override
    public int getItemCount() {
        return hierarchyList != null ? hierarchyList.size() : 0;
    }

    @Override
    public void onBindViewHolder(CertificateViewHolder holder, int position) {
        CertificationVOS order = hierarchyList.get(position);
        // Status 1 shows the row with its name. Any other value, such as 0 or 2, sets GONE: the
        // row keeps its position but takes no space. A recycled holder's old text stays hidden
        // until a status-1 bind overwrites it.
        if(order.getCertificationStatus() == 1) {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.qualificationText.setText(order.getCertificationName());
        }else {
            holder.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public CertificateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificateViewHolder(LayoutInflater.from(parent
                .getContext()).inflate(R.layout.promoter_certificate_iteam, parent, false));
    }

    /**
     * Looks up the TextView and the root layout once per inflated row, so each bind only sets text
     * and visibility.
     */
    public class CertificateViewHolder extends RecyclerView.ViewHolder {
        public final TextView qualificationText;
        public final RelativeLayout rootView;

        public CertificateViewHolder(View view) {
            super(view);
            qualificationText = view.findViewById(R.id.tv_qualification);
            rootView = view.findViewById(R.id.rootView);
        }
    }
}
