/*
 * Shows firmware upgrade log entries in a ListView-style list, numbering each line from 1 and
 * coloring it by level. The constructor takes the entries and a dimension resource id used for
 * text size. getView reuses convertView and keeps the ViewHolder in its tag, so only new rows are
 * inflated.
 */
package com.ml.yunmonitord.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FirmwareUpgradeBean;

import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FirmwareUpgradeBean.LogListBean> mList;
    private int mColor;
    private int mSize;

    public DialogListAdapter(Context context, List<FirmwareUpgradeBean.LogListBean> list, int color,int size) {
        this.mContext = context;
        this.mList = list;
        this.mColor = color;
        this.mSize = size;
    }

    @Override
    public int getCount() {
        // Reads the constructor's list directly, so later edits to that list show after
        // notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_line,null);
            holder.item_dialog_line_log = convertView.findViewById(R.id.item_dialog_line_log);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(mList!=null){
            FirmwareUpgradeBean.LogListBean bean = mList.get(position);
            // Numbering is 1-based: position 0 with log "boot" shows "1:boot".
            holder.item_dialog_line_log.setText((position+1)+":"+bean.getLog());
            // Level 3 or higher is drawn red and lower levels use the base font color. Both
            // branches set a color because a recycled row keeps its last one.
            if(bean.getLevel()>=3) {
                holder.item_dialog_line_log.setTextColor(mContext.getResources().getColor(R.color.red));
            }else{
                holder.item_dialog_line_log.setTextColor(mContext.getResources().getColor(R.color.font_base_color));
            }
            // mSize is a dimension resource id; its pixel value is applied in PX units, so it is
            // not scaled a second time.
            holder.item_dialog_line_log.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(mSize));
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView item_dialog_line_log;
    }

}
