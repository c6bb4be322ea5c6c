/*
 * Shows a one-entry list of strings and returns the tapped string to the caller. onCreate fills
 * dataList and colours the title bar and status bar from the stored banner style. It then binds a
 * DataAdapter over the same list to the ListView. A tap reads the entry at that position, puts it
 * in the result intent under "result" with result code 1, and finishes. The activity and the
 * adapter share one list object, so they agree on positions.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.commom.BaseDataAdapter;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

public class DataList extends BaseActivity {
    public DataAdapter mDataAdapter;
    /**
     * Shared with the adapter by reference. Each entry must be a String, because both the click
     * handler and HolderView cast it.
     */
    public List<Object> dataList =new ArrayList<>();
    public ListView listView;
    public RelativeLayout relTitle;
    public TextView    titleText;
    public ImageView   titleImage;
    public TextView    titleLeft;
    public LinearLayout linBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_list);
        AppDebug.upActivityItem(this);
        setTitle("网银流水查询");
        showBackView();
        listView = (ListView)findViewById(R.id.lvDataList);
        // This is the only entry, so position 0 is the only row that can be tapped.
        dataList.add("中国银行");
        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText= (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage=(ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft=(TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack=(LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        titleText.setText("网银流水查询");
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ColorUtils.setBannerStyle(this);
        int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
        // A stored banner style equal to the title_color id selects that resource. Any
        // other value is applied directly as a colour.
        if(R.color.title_color==bannerStyle){
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        }else {
            StatusBarUtils.setWindowStatusBarColor(this,bannerStyle);
            relTitle.setBackgroundColor(bannerStyle);
        }
        ColorUtils.setBannerTextStyle(this,new View[]{backIcon,backText,moreIcon,moreText,titleView});
        ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
        // Passing dataList itself rather than a copy keeps the adapter's rows and the click
        // handler's lookups on the same data.
        mDataAdapter = new DataAdapter(R.layout.ac_city_item, this, dataList);
        listView.setAdapter(mDataAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                // For example, a tap on the first row reads dataList.get(0) and returns that text.
                String data = (String) dataList.get(position);
                Intent req = new Intent();
                req.putExtra("result", data);
                // The caller receives result code 1 with the "result" extra. Finishing right after
                // delivers it.
                setResult(1, req);
                finish();
            }
        });
    }

    /**
     * Binds each ac_city_item row to one String from the shared list.
     */
    class DataAdapter extends BaseDataAdapter {
        /**
         * The same list object the activity fills, kept here for HolderView's lookups by position.
         */
        public List<Object> dataList;
        public DataAdapter(int resourceId, Context context, List<Object> dataList) {
            super(resourceId, context, dataList);
            this.dataList = dataList;
        }
        @Override
        protected void HolderView(View view, int position) {
            // Every row gets the same fixed icon, and only the text changes with position.
            String data = (String) dataList.get(position);
            TextView city = (TextView) view.findViewById(R.id.tvCity);
            ImageView imgLeft=(ImageView)view.findViewById(R.id.imgLeft);
            imgLeft.setImageResource(R.drawable.icbc);
            city.setText(data);
        }
    }
}
