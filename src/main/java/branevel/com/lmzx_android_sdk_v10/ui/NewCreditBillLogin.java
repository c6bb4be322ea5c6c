/*
 * Shows the credit-card bill entry list: a list of bank logos, each leading either to a web login
 * or to the in-app bill login. onCreate builds the list data with migrate, which merges login
 * settings from ParseEnv into the credit-card items. If there is data, onCreate posts message
 * 1002000, and handleMessage then shows the mask, binds the adapter and applies banner colors. The
 * adapter hands iDataOver to the image loader, and its finish schedules message 1003000, which
 * hides the mask three seconds later. A click routes by the item's isWebLogin flag.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.CreditCardBean;
import branevel.com.lmzx_android_sdk_v10.bean.LoginBean;
import branevel.com.lmzx_android_sdk_v10.commom.BaseDataAdapter;
import branevel.com.lmzx_android_sdk_v10.commom.IDataLoadOver;
import branevel.com.lmzx_android_sdk_v10.commom.UIhelper;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.AsynImageLoader;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.ParseEnv;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;

public class NewCreditBillLogin extends BaseActivity {
    public AsynImageLoader imgLoader;

    /**
     * One list shared by migrate's result, the adapter and the click handler; a clicked position
     * indexes straight into it.
     */
    public List<CreditCardBean.ItemsBean> items;
    public ListView mListview;
    public RelativeLayout relTitle;
    public TextView titleText;
    public ImageView titleImage;
    public TextView titleLeft;
    public LinearLayout linBack;
    public String callback;
    public String searchType;
    /**
     * Button used as a cover over the list: made visible when the list is bound and hidden by
     * message 1003000.
     */
    public Button frameMask;
    public View viewLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc_list);
        AppDebug.upActivityItem(this);

        imgLoader = new AsynImageLoader();

        callback = getIntent().getStringExtra("callback");
        searchType = getIntent().getStringExtra("searchType");


        relTitle = (RelativeLayout)findViewById(R.id.lloperatortitle2);
        titleText = (TextView)relTitle.findViewById(R.id.titleCenterText);
        titleImage = (ImageView)relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft = (TextView)relTitle.findViewById(R.id.titleLeftBackText);
        linBack = (LinearLayout)relTitle.findViewById(R.id.leftOperatorBar);
        setTitle("信用卡账单");
        titleText.setText("信用卡账单");
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showBackView();
        frameMask = (Button) findViewById(R.id.mask);
        int pageStyle = SharedpreferenceUtils.getPageBackStyle(this);
        // A stored page background equal to the common_page_back id selects that
        // resource; any other value is applied directly as a color int.
        frameMask.setBackgroundColor(R.color.common_page_back == pageStyle ? getResources().getColor(R.color.common_page_back) : pageStyle);

        viewLine=findViewById(R.id.viewLine);
        mListview=(ListView)findViewById(R.id.lvDataList);
        // migrate ignores both arguments, so null is passed. A null result, meaning ParseEnv has
        // no credit data, skips the list setup entirely.
        items=migrate(null,null);
        if (items!=null){
            // The list is bound through the handler rather than inline, so the setup runs when
            // handleMessage receives code 1002000.
            Message msg=Message.obtain(uiHandler, 1002000, new Object());
            msg.sendToTarget();
        }
    }

    /**
     * Passed to the image loader for each row. Every finish call queues another delayed 1003000,
     * and each of those only sets the mask to GONE again. It also stores the logged state as true
     * in shared preferences.
     */
    IDataLoadOver iDataOver = new IDataLoadOver() {
        @Override
        public void finish() {
            Message msg=uiHandler.obtainMessage();
            msg.what =1003000;
            // With the 3000 ms delay, the mask stays up for three seconds after a load reports
            // completion.
            uiHandler.sendMessageDelayed(msg,3000);
            SharedpreferenceUtils.saveBoolLogState(NewCreditBillLogin.this, true);
        }
    };

    @Override
    public void handleMessage(Message msg) {
        // The two codes are checked independently: 1003000 only hides the mask, while 1002000 does
        // the full list setup.
        if (msg.what == 1003000) {
            frameMask.setVisibility(View.GONE);
        }
        if (msg.what==1002000){
            frameMask.setVisibility(View.VISIBLE);
            // The adapter is built before the banner styling but is attached to the ListView only
            // after it.
            MyAdapte myadapter=new MyAdapte(R.layout.ac_items,this,items);
            ColorUtils.setBannerStyle(this);
            ColorUtils.setBannerTextStyle(this,new View[]{backIcon, backText, moreIcon, moreText,titleView});
            int bannerStyle = SharedpreferenceUtils.getBannerStyle(this);
            // When the stored banner style equals the title_color id, that resource is used;
            // any other value is used directly as a color int.
            if(R.color.title_color == bannerStyle){
                StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
                relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
            }else{
                StatusBarUtils.setWindowStatusBarColor(this, bannerStyle);
                relTitle.setBackgroundColor(bannerStyle);
            }
            ColorUtils.setBannerTextStyle(this,new View[]{titleText,titleLeft,titleImage});
            mListview.setAdapter(myadapter);
            mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                    // An item whose isWebLogin contains "1" opens the web login; any other value
                    // goes to the in-app credit bill view. Both targets receive the item, the
                    // LoginBean that migrate attached to it, and the two extras.
                    if (items.get(position).getIsWebLogin().contains("1")){
                        UIhelper.getInstance().toWebView(items.get(position),items.get(position).getBean(),NewCreditBillLogin.this,searchType, callback);
                    }else {
                        UIhelper.getInstance().toCreditBillView(items.get(position),items.get(position).getBean(),NewCreditBillLogin.this,searchType, callback);
                    }
                }
            });
        }
    }

    /**
     * Row adapter over the credit-card items; it keeps a typed reference to the list so that
     * HolderView can read each item's logo.
     */
    class MyAdapte extends BaseDataAdapter{
        public List<CreditCardBean.ItemsBean> subitems;
        public MyAdapte(int itemViewId, Context mContext, List<?> items) {
            super(itemViewId, mContext, items);
            subitems= (List<CreditCardBean.ItemsBean>) items;
        }

        @Override
        protected void HolderView(View view, int position) {
            ImageView imageView = (ImageView) view.findViewById(R.id.btnItem);
            CreditCardBean.ItemsBean itemsBean = subitems.get(position);
            // Loads the logo asynchronously, showing search_icon_main until it arrives, and passes
            // iDataOver to the loader as its completion callback.
            imgLoader.showImageAsyn(imageView,itemsBean.getLogo(),R.drawable.search_icon_main,iDataOver);
        }
    }

    /**
     * 根据登录接口，信用卡公共接口 逻辑判断图标列表
     * @param logins
     *              未使用
     * @param creditcard
     *                  未使用
     * @return
     *              信用卡返回接口里面的Items.ItemBean集合
     */
    public static List<CreditCardBean.ItemsBean> migrate(List<LoginBean> logins, List<CreditCardBean> creditcard){
        // Stays null, and is returned as null, when ParseEnv has no credit beans.
        List<CreditCardBean.ItemsBean> subitems=null;
        if (ParseEnv.getCreditBeans()!=null){
            // Takes the items of the element at index 2 of ParseEnv's credit beans; these items
            // are edited in place below.
            subitems=ParseEnv.getCreditBeans().get(2).getItems();
            List<LoginBean> loginBeans=ParseEnv.getLoginBeans();
            Map<String,String> webLoginByKey=new HashMap<>();
            Map<String,LoginBean> beans=new HashMap<>();
            // Keys come from transType2Key, so when two login beans share a key only the later one
            // is kept. All unmatched types share the "" key.
            for (int i=0;i<loginBeans.size();i++){
                LoginBean l=loginBeans.get(i);
                webLoginByKey.put(transType2Key(l.getType()),l.getItems().getIsWebLogin());
                beans.put(transType2Key(l.getType()),l);
            }
            // Only keys produced by transType2Key can match, so item codes are compared in lower
            // case against "qq", "126", "139", "163", "sina" and possibly "".
            List<String> loginKeys=new ArrayList<>(webLoginByKey.keySet());
            for (int i=0;i<subitems.size();i++){
                CreditCardBean.ItemsBean itemsBean=subitems.get(i);
                // Example: an item with code "QQ" becomes "qq". A login bean of type "qqmail" also
                // maps to "qq", so the item takes that bean's isWebLogin value and the bean
                // itself. An item whose code matches no key keeps its existing values.
                if (loginKeys.contains(itemsBean.getCode().toLowerCase())){
                    itemsBean.setIsWebLogin(webLoginByKey.get(itemsBean.getCode().toLowerCase()));
                    itemsBean.setBean(beans.get(itemsBean.getCode().toLowerCase()));
                }
            }
        }
        return subitems;
    }

    /**
     * Maps a login type to a short key by the first substring found, tested in this order. For
     * example, "163qq" yields "qq" because "qq" is tested first, and "gmail" yields "".
     */
    public static String transType2Key(String type){
        if (type.contains("qq"))
            return "qq";
        if (type.contains("126"))
            return "126";
        if (type.contains("139"))
            return "139";
        if (type.contains("163"))
            return "163";
        if (type.contains("sina"))
            return "sina";
        return  "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with data means the child screen asked this one to close as well.
        if(requestCode == 0 && data != null) {
            //若是关闭页面
            finish();
        }
    }
}
