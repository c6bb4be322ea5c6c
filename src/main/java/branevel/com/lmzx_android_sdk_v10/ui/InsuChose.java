/*
 * Lists the car-insurance companies for one login mode and hands the tapped one to CarInsAct's
 * observer. The mode comes from the type extra, which defaults to 1, and picks one list from
 * ParseEnv's credit beans. The adapter shows each item's name, and a tap posts that item and then
 * closes the screen.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.CreditCardBean;
import branevel.com.lmzx_android_sdk_v10.commom.BaseDataAdapter;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.ParseEnv;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;

/**
 * The car-insurance company chooser: the insurers of the "type" extra's mode (1 account login,
 * 2 policy login) from ParseEnv's configuration; a tap posts {"insu": item} to CarInsAct.
 */
public class InsuChose extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_list);
        AppDebug.upActivityItem(this);
        setTitle("选择保险公司");
        showBackView();
        ColorUtils.setBannerStyle(this);
        ColorUtils.setBannerTextStyle(this, new View[]{backIcon, backText, titleView});
        // type counts from 1: type 1 reads element 0 of ParseEnv's list, and type 2 reads element
        // 1.
        final List<CreditCardBean.ItemsBean> items = ParseEnv.getCreditBeans().get(getIntent().getIntExtra("type", 1) - 1).getItems();
        ListView listView = (ListView) findViewById(R.id.lvDataList);
        listView.setAdapter(new BaseDataAdapter(R.layout.ac_city_item, this, items) {
            @Override
            protected void HolderView(View itemView, int position) {
                ((TextView) itemView.findViewById(R.id.tvCity)).setText(items.get(position).getName());
                // The shared city row layout is reused, so its left image is hidden for insurers.
                itemView.findViewById(R.id.imgLeft).setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("insu", items.get(position));
                // The answer goes through ObservableManager under CarInsAct's simple class name
                // rather than through setResult, so the receiver needs no activity result.
                ObservableManager.getInstance().doLogic(CarInsAct.class.getSimpleName(), map);
                finish();
            }
        });
    }
}
