/*
 * Shows a searchable, letter-indexed list of cities and reports the one the user picks. The list
 * is for housing fund when the "insurance" extra is non-empty and for social insurance otherwise.
 * getCity requests the list, and its callback turns the reply into GroupMemberBean entries in
 * sourceDataList through fillData, then posts message 4, whose handler runs initView to sort the
 * list and attach the adapter, footer and hot-city header. A pick from the list, the hot-city
 * header or the search popup calls doItemEvent, which requests data for that area code, stores the
 * parsed reply in hold and posts a message carrying the index. handleMessage then takes the bean
 * from sourceDataList, headList or searchResultList, publishes it with hold through
 * ObservableManager under key, and finishes the activity.
 */
package branevel.com.lmzx_android_sdk_v10.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.bean.citychose.GroupData;
import branevel.com.lmzx_android_sdk_v10.bean.response.CityPlaceHold;
import branevel.com.lmzx_android_sdk_v10.bean.response.InsuCityResp;
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.util.ColorUtils;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.StatusBarUtils;
import branevel.com.lmzx_android_sdk_v10.util.StringUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.ObservableManager;
import branevel.com.lmzx_android_sdk_v10.widget.MyTouchListview;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.CharacterParser;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.GroupMemberBean;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.PinyinComparator;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.SideBar;
import branevel.com.lmzx_android_sdk_v10.widget.sortlistview.SortGroupMemberAdapter;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as its own SectionIndexer over sourceDataList and as the click listener for the hot-city
 * buttons in the list header.
 */
public class CityChoseAct extends BaseActivity implements SectionIndexer ,View.OnClickListener  {
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortGroupMemberAdapter adapter;
    public View view;
    public LinearLayout linBack;
    public MyTouchListview listview;
    public TextView titleText;
    public TextView titleLeft;
    public ImageView titleImage;
    public RelativeLayout relTitle;
    public RelativeLayout relBorder;
    public EditText etSearch;
    public TextView tvCancel;
    public LinearLayout llHeader2;
    public LinearLayout llTopView;
    public List<GroupMemberBean> list = new ArrayList<GroupMemberBean>();
    /**
     * Results of the latest search. getData replaces this list rather than refilling it, and both
     * the popup adapter and the POPWINDOW_LIST_MSG handler index into it.
     */
    private List<GroupMemberBean> searchResultList = new ArrayList<>();
    public View popView;
    /**
     * Message codes posted by doItemEvent, alongside 20 for a main-list pick, 4 for a loaded city
     * list and 4004 for hiding the loading dialog.
     */
    public static final int POPWINDOW_LIST_MSG = 555;
    public static final int HEAD_CITY_CHOOSE = 8736;
    public PopupWindow mWindow;
    public ImageView ivDelete;
    /**
     * Index into headList chosen by onClick; stays -1 until a hot-city button is tapped.
     */
    public int headlistPos = -1;
    private int lastFirstVisibleItem = -1;
    private CharacterParser characterParser = CharacterParser.getInstance();
    /**
     * Parsed reply of the last doItemEvent request, published together with the chosen city.
     */
    public CityPlaceHold hold;
    public String city;//非必传字段
    /**
     * Cities built by fillData and sorted in initView; the main adapter, side-bar lookups and
     * hot-city scan all read this list.
     */
    private List<GroupMemberBean> sourceDataList = new ArrayList<>();
    private List<GroupData> sortList = new ArrayList<>();


    //根据拼音来排列ListView里面的数据类
    public PinyinComparator pinyinComparator = new PinyinComparator();
    /**
     * Key under which the chosen city is handed to ObservableManager.
     */
    public String key = NewInsuLogin.class.getSimpleName();
    /**
     * Hot-city beans in sourceDataList's sorted order, filled by addHotCity.
     */
    public List<GroupMemberBean> headList = new ArrayList<>();
    /**
     * Non-empty means housing-fund mode: it selects the title, the request types and five hot
     * cities instead of three.
     */
    public String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.ac_city_chose);
        tag = getIntent().getStringExtra("insurance");
        city = getIntent().getStringExtra("city");
        // title
        /**
         * 设置 title
         */
        relTitle = (RelativeLayout) findViewById(R.id.lloperatortitle2);
        titleText = (TextView) relTitle.findViewById(R.id.titleCenterText);
        titleImage = (ImageView) relTitle.findViewById(R.id.titleLeftBackIcon);
        titleLeft = (TextView) relTitle.findViewById(R.id.titleLeftBackText);
        linBack = (LinearLayout) relTitle.findViewById(R.id.leftOperatorBar);
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title text depends only on whether the extra was present and non-empty.
        if (!StringUtils.isEmpty(tag)) {
            setTitle("公积金城市列表");
            titleText.setText("公积金城市列表");
        } else {
            setTitle("社保城市列表");
            titleText.setText("社保城市列表");
        }
        ColorUtils.setBannerStyle(this);
        int color = SharedpreferenceUtils.getBannerStyle(this);
        Log.i("backcolor",color+"");
        // The stored style is compared with the resource id R.color.title_color: when equal it is
        // resolved through getResources(), otherwise it is used directly as a colour value.
        if (R.color.title_color == color) {
            StatusBarUtils.setWindowStatusBarColor(this, getResources().getColor(R.color.title_color));
            relTitle.setBackgroundColor(getResources().getColor(R.color.title_color));

        } else {
            StatusBarUtils.setWindowStatusBarColor(this, color);
            relTitle.setBackgroundColor(color);
        }

        // backIcon, backText, moreIcon, moreText and titleView are not declared here, so they come
        // from BaseActivity; the next call styles this screen's own title views.
        ColorUtils.setBannerTextStyle(this, new View[]{CityChoseAct.this.backIcon, CityChoseAct.this.backText, CityChoseAct.this.moreIcon, CityChoseAct.this.moreText, CityChoseAct.this.titleView});

        ColorUtils.setBannerTextStyle(this, new View[]{CityChoseAct.this.titleText, CityChoseAct.this.titleLeft, CityChoseAct.this.titleImage});

        // Only starts the load; the list views are built later, when the reply's message 4
        // arrives.
        getCity();

    }



    /**
     * Flags every bean whose name contains str as a substring, for the search popup; an empty str
     * changes nothing.
     */
    public void showHighLightText2(String str,List<GroupMemberBean> list) {
        if(StringUtils.isEmpty(str)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            GroupMemberBean bean = list.get(i);
            String name = bean.getName();
            if(name.contains(str)) {
                bean.setShouldHighLightShow("yes");
            }
        }
    }

    /**
     * Flags only beans whose name equals str exactly; used for the preselected city in the main
     * list and the hot-city header.
     */
    public void showHighLightText(String str,List<GroupMemberBean> list) {
        if(StringUtils.isEmpty(str)) {
            return;
        }
        for(int i=0;i<list.size();i++) {
            GroupMemberBean bean = list.get(i);
            if(str.equals(bean.getName())) {
                bean.setShouldHighLightShow("yes");
            }
        }
    }



    /**
     * Requests the city list from the gateway address stored in preferences, or from the built-in
     * default when none is stored; the reply arrives in callBack.
     */
    public void getCity() {
        String URL = SharedpreferenceUtils.getEnv(this);
        if (StringUtils.isEmpty(URL)) {
            URL = "https://api.sdk-gateway.example/api/gateway";
        }
        Map<String, String> map = new HashMap<>();
        // Type 4 is built first and replaced by type 111 when tag is empty, so housing-fund mode
        // sends 4 and social-insurance mode sends 111, both with an empty parameter map.
        Request request = RequestFactory.createRequest(4, URL, CityChoseAct.this, map);
        if (StringUtils.isEmpty(tag)) {
            request = RequestFactory.createRequest(111, URL, CityChoseAct.this, new HashMap<String, String>());

        }

        OKhttpManager.createManager().post2SDK(CityChoseAct.this,  request,callBack);


    }


    /**
     * Receives the city-list reply. It builds data and posts messages only, leaving all view work
     * to handleMessage.
     */
    okhttp3.Callback callBack = new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // Code 4004 with a text hides the loading dialog and shows that text.
            Message.obtain(uiHandler, 4004, "网络异常").sendToTarget();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String result = new String(response.body().bytes());
            System.out.println("CityChoseAct onResponse result===" + result);
            // A null payload hides the loading dialog without a toast.
            Message.obtain(uiHandler, 4004, null).sendToTarget();
            InsuCityResp cityResp = JSONObject.parseObject(result, InsuCityResp.class);
            if (null != sourceDataList) {
                // The list is replaced rather than appended to, and this happens before message 4
                // is sent, so initView reads the filled list.
                sourceDataList = fillData(cityResp.getData());
            }
            // With no city extra, showHighLightText returns at once and nothing is marked.
            showHighLightText(city,sourceDataList);
            //发通知
            Message msg = uiHandler.obtainMessage();
            msg.what = 4;
            uiHandler.sendMessage(msg);
        }
    };


    @Override
    public void handleMessage(Message msg) {
        Map<String, Object> map = new HashMap<>();
        switch (msg.what) {
            case 4004:
                hideLoadingDialog();
                // A failed request carries the message to show.
                if (msg.obj != null) Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            case 4:
                initView();
                // The loading dialog is hidden one second after the views are built.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                    }
                }, 1000);
                break;
            case CityChoseAct.POPWINDOW_LIST_MSG:
                // arg1 is the row in searchResultList that the popup adapter passed to
                // doItemEvent.
                map.put("city", searchResultList.get(msg.arg1));
                map.put("placehold", hold);
                ObservableManager.getInstance().doLogic(key, map);
                finish();
                break;
            case CityChoseAct.HEAD_CITY_CHOOSE:
                // arg1 is headlistPos; the tick for that hot city is shown before the activity
                // finishes.
                showChosenView(msg.arg1);
                map.put("city", headList.get(msg.arg1));
                map.put("placehold", hold);
                ObservableManager.getInstance().doLogic(key, map);
                finish();
                break;
            case 20:
                // Code 20 comes from a tap on the main list; arg1 is already a sourceDataList
                // index, shifted past the header row by the item click listener.
                map.put("city", sourceDataList.get(msg.arg1));
                map.put("placehold", hold);
                ObservableManager.getInstance().doLogic(key, map);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Relies on addHotCity having attached the tick image to this bean.
     */
    private void showChosenView(int pos) {
        GroupMemberBean bean = headList.get(pos);
        if(bean==null) {
            return;
        }
        ImageView view = bean.getImgChosen();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 为ListView填充数据
     */
    private List<GroupMemberBean> fillData(List<InsuCityResp.DataBean> data) {
        // Entries whose pinyin comes back empty are skipped, so the result can be shorter than
        // data and the footer counts only kept entries; a null data yields an empty list.
        List<GroupMemberBean> mSortList = new ArrayList<>();
        if (null != data) {
            for (int i = 0; i < data.size(); i++) {
                GroupMemberBean sortModel = new GroupMemberBean();
                sortModel.setName(data.get(i).getAreaName());
                sortModel.setAreaCode(data.get(i).getAreaCode());
                //汉字转换成拼音
                String pinyin = characterParser.getSpelling(data.get(i).getAreaName());
                if (StringUtils.isEmpty(pinyin)) {
                    continue;
                }
                // The first pinyin letter, upper-cased, becomes the section letter; anything
                // outside A-Z, such as a digit, is filed under "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                } else {
                    sortModel.setSortLetters("#");
                }
                sortModel.setAreaCode(data.get(i).getAreaCode());
                // These two names are forced to C and L whatever the parser returned, so they land
                // in those sections of the index and the side bar.
                if(data.get(i).getAreaName().contains("重庆")) {
                    sortModel.setSortLetters("C");
                }
                if(data.get(i).getAreaName().contains("泸州")) {
                    sortModel.setSortLetters("L");
                }
                // The reply's own sort-letter field is kept as remark; getData matches typed Latin
                // letters against it.
                sortModel.setRemark(data.get(i).getSortLetter());
                mSortList.add(sortModel);

            }
        }

        return mSortList;

    }


    /**
     * Adds a footer with the number of entries in sourceDataList, e.g. 120 entries show "共120座城市";
     * initView calls it only for a non-empty list.
     */
    public void addFoot() {
        View foot = LayoutInflater.from(this).inflate(R.layout.ac_city_tail, null);
        sortListView.addFooterView(foot);
        TextView textView = (TextView) foot.findViewById(R.id.tv_count_city);
        textView.setText("共" + sourceDataList.size() + "座城市");
    }

    /**
     * Runs from message 4 after sourceDataList has been filled. Sorting comes before the adapter
     * and addHotCity, because the side-bar lookup, the item click mapping and headList all assume
     * the sorted order.
     */
    private void initView() {

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        relBorder = (RelativeLayout) findViewById(R.id.border);
        llTopView = (LinearLayout) findViewById(R.id.llTopView);
        llHeader2 = (LinearLayout) findViewById(R.id.llHeader2);
        ivDelete = (ImageView) llHeader2.findViewById(R.id.ivDelete);
        llTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceHeader();
            }
        });
        tvCancel = (TextView) llHeader2.findViewById(R.id.textCancer);
        ColorUtils.setTextColor(this,new View[]{tvCancel});
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no city carries that letter, so the list does not move.
                if (position != -1) {
                    // getPositionForSection counts data rows only, so the header count is added;
                    // with the one hot-city header, data index 0 is list row 1.
                    sortListView.setSelection(position + sortListView.getHeaderViewsCount());
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 is the hot-city header added in addHotCity, so list position p maps
                // to sourceDataList index p - 1; the footer after the last city is no city.
                if (position >= 1 && position <= sourceDataList.size()) {
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivchosen);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    imageView.setVisibility(View.VISIBLE);
                    title.setTextColor(getResources().getColor(R.color.title_color));
                    if (position >= 1) {
                        doItemEvent(position - 1, sourceDataList, false, false);
                    }
                }
            }
        });
        Collections.sort(sourceDataList, pinyinComparator);
        adapter = new SortGroupMemberAdapter(CityChoseAct.this, sourceDataList);
        //  addFoot
        if (sourceDataList != null && sourceDataList.size() != 0) {
            // The footer is added only when there is at least one city, and before setAdapter.
            addFoot();
        }


        sortListView.setAdapter(adapter);
        if (sourceDataList != null && sourceDataList.size() > 0) {
            // The item click listener's position - 1 mapping relies on this header being row 0.
            addHotCity();
        }
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int section = getSectionForPosition(firstVisibleItem);
                int nextSecPosition = getSectionForPosition(firstVisibleItem + 1);
                int nextSection = getPositionForSection(nextSecPosition);
                lastFirstVisibleItem = firstVisibleItem;
            }
        });


    }


    /**
     * Swaps the top bar for the search bar, clears the query and opens the popup mask, then wires
     * the search box, delete icon, keyboard action and cancel button; it runs on each tap of
     * llTopView.
     */
    private void replaceHeader() {
        llTopView.setVisibility(View.GONE);
        llHeader2.setVisibility(View.VISIBLE);
        tvCancel = (TextView) llHeader2.findViewById(R.id.textCancer);
        llHeader2 = (LinearLayout) findViewById(R.id.llHeader2);
        etSearch = (EditText) llHeader2.findViewById(R.id.etSearchContentw);
        etSearch.setText("");
        showMaskPop();
        // Searches on every text change, so the results popup updates as the user types; the
        // delete icon shows only while the box has text.
        etSearch.addTextChangedListener(new TextWatcher() {
            public String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str = s + "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (etSearch.getText().toString().equals("")) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }
                showResult(etSearch.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first makes the watcher search for an empty string, which
                // empties the results; hidePopWindow then dismisses the popup and drops it, so the
                // next search builds a new one.
                etSearch.setText("");
                hidePopWindow();
                hideMask();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Send, Done or an Enter key-down all run the search; an empty box shows a prompt
                // toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (!StringUtils.isEmpty(etSearch.getText().toString())) {
                        String str = etSearch.getText().toString();
                        searchLogic(str);
                    } else {
                        Toast.makeText(CityChoseAct.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false does not consume the action, so its default handling still
                // happens.
                return false;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeHeader();
                // Restores the top bar and hides the keyboard that showMaskPop brought up.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        });

    }

    private void showResult(String s) {
        searchLogic(s);
    }

    /**
     * Opens the full-screen popup under llTopView before any text is typed, with the no-result
     * views hidden, and raises the keyboard on etSearch. The window is created when missing and
     * reused until hidePopWindow nulls it.
     */
    private void showMaskPop() {
        if (mWindow == null) {
            popView = LayoutInflater.from(CityChoseAct.this).inflate(R.layout.ac_pop_listview, null);
            mWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listview = (MyTouchListview) popView.findViewById(R.id.poplistview);
            ivNoResult = (ImageView) popView.findViewById(R.id.ivNoResult);
            TextView textView = (TextView) popView.findViewById(R.id.textNoResult);
            textView.setVisibility(View.GONE);
            ivNoResult.setVisibility(View.GONE);
        }
        // INPUT_METHOD_NEEDED lets the popup work with the soft keyboard, which the search box
        // needs.
        mWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mWindow.showAsDropDown(llTopView);
        // A touch that reaches the popup's root view restores the top bar and dismisses the popup;
        // returning false does not consume it.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                resumeHeader();
                return false;
            }
        });
        // However the popup is dismissed, the top bar comes back.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resumeHeader();
            }
        });
        etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, 0);
    }

    /**
     * Shows the top bar, hides the search bar and dismisses the popup; the popup's dismiss
     * listener calls this method too.
     */
    public void resumeHeader() {
        llTopView.setVisibility(View.VISIBLE);
        llHeader2.setVisibility(View.GONE);
        hideMask();
    }

    private void hideMask() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    /**
     * Filters data for str into searchResultList. A bean is kept when its name contains str, or,
     * for letters-only input, when str is a case-insensitive prefix of its remark or equals the
     * capital letters of its remark ignoring case.
     */
    public void getData(List<GroupMemberBean> data, String str) {
        // A set stops a bean that passes more than one test from being listed twice; the result
        // follows the set's order, not the sorted city order.
        Set<GroupMemberBean> list = new HashSet<>();
        for (int i = 0; i < data.size(); i++) {
            GroupMemberBean bean = data.get(i);
            String name = bean.getName();
            if (name.contains(str)) {
                list.add(bean);
            }
            if (str.matches("^[A-Za-z]+$")) {
                boolean prefixMatch = firstContains(bean.getRemark().toLowerCase(), str.toLowerCase());
                if (prefixMatch) {
                    list.add(bean);
                }
                boolean initialsMatch = charContains(bean.getRemark(), str.toLowerCase());
                if (initialsMatch) {
                    list.add(bean);
                }
            }

        }
        searchResultList.clear();
        searchResultList = new ArrayList<>(list);
        // Every name contains an empty string, so an empty query would match all cities; the
        // results are emptied instead.
        if(StringUtils.isEmpty(str)) {
            searchResultList.clear();
        }
        // This notifies the main list's adapter; the popup gets a new ItemAdapter in
        // ShowPopWindow.
        adapter.notifyDataSetChanged();
    }

    // 取出 text 中的大写字母，与 str 忽略大小写比较
    private boolean charContains(String text, String str) {
        // Reads text as bytes in the platform default charset; bytes of multi-byte characters are
        // 128 or above and never fall in A-Z, so only ASCII capitals are kept.
        ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(text.getBytes());
        ByteArrayOutputStream outputStringStream = new ByteArrayOutputStream();
        int nextByte = 0;
        while ((nextByte = tInputStringStream.read()) != -1) {
            char c = (char) nextByte;
            if (c >= 'A' && c <= 'Z') {
                outputStringStream.write(nextByte);
            }
        }
        try {
            outputStringStream.close();
            tInputStringStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String result = outputStringStream.toString();
        // Example: text "AbCd" keeps "AC", which matches str "ac" or "AC"; a text with no capitals
        // matches only an empty str.
        if (result.toLowerCase().equals(str.toLowerCase())) {
            return true;
        }
        return false;
    }


    /**
     * True when source is a prefix of target: target "abcd" with source "ab" gives true, with
     * "abcde" false because source is longer; an empty source gives true. Neither argument may be
     * null.
     */
    public boolean firstContains(String target, String source) {
        boolean containFlag = false;
        if (target.length() >= source.length()) {
            String prefix = target.substring(0, source.length());
            if (prefix.equals(source)) {
                containFlag = true;
            }
        }
        return containFlag;
    }

    /**
     * Empties the search results without touching the popup.
     */
    public void clear() {
        searchResultList.clear();
    }

    private void searchLogic(String str) {
        // ShowPopWindow reads the list that getData has just rebuilt, so the filter must run
        // first.
        getData(sourceDataList, str);
        ShowPopWindow();
    }

    /**
     * Must run after sourceDataList has been sorted, since headList takes its order from that list
     * and onClick depends on that order. hotCityViews is filled in step with headList, so
     * hotCityViews.get(i) is the button for headList.get(i).
     */
    private void addHotCity() {
        // Scans the sorted list and, in that order, collects every bean whose name contains a
        // hot-city name, attaching that city's tick image to the bean and pairing it with its
        // button.
        final View head = LayoutInflater.from(this).inflate(R.layout.ac_hotcity, null);
        TextView hotcity1 = (TextView) head.findViewById(R.id.hotcity1);
        TextView hotcity2 = (TextView) head.findViewById(R.id.hotcity2);
        TextView hotcity3 = (TextView) head.findViewById(R.id.hotcity3);
        TextView hotcity4 = (TextView) head.findViewById(R.id.hotcity4);
        TextView hotcity5 = (TextView) head.findViewById(R.id.hotcity5);
        hotcity1.setOnClickListener(this);
        hotcity2.setOnClickListener(this);
        hotcity3.setOnClickListener(this);
        hotcity4.setOnClickListener(this);
        hotcity5.setOnClickListener(this);
        List<TextView> hotCityViews = new ArrayList<>();

        for (int i = 0; i < sourceDataList.size(); i++) {
            GroupMemberBean bean = sourceDataList.get(i);
            String beanName = bean.getName();
            // Housing-fund mode offers five hot cities; social-insurance mode offers three and
            // hides rows lin4 and lin5.
            if (!StringUtils.isEmpty(tag)) {
                if (beanName.contains("北京")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose1);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity1);

                } else if (beanName.contains("上海")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose2);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity2);
                } else if (beanName.contains("深圳")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose3);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity3);
                } else if (beanName.contains("广州")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose4);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity4);
                } else if (beanName.contains("杭州")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose5);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity5);
                }
            } else {
                head.findViewById(R.id.lin4).setVisibility(View.GONE);
                head.findViewById(R.id.lin5).setVisibility(View.GONE);
                if (beanName.contains("北京")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose1);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity1);

                } else if (beanName.contains("上海")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose2);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity2);
                } else if (beanName.contains("深圳")) {
                    ImageView imageView = (ImageView) head.findViewById(R.id.imgChoose3);
                    bean.setImgChosen(imageView);
                    headList.add(bean);
                    hotCityViews.add(hotcity3);
                }
            }

        }

        // Marks hot cities whose name equals the city extra and colours their buttons;
        // hotCityViews.get(i) lines up with headList because both lists grow together.
        showHighLightText(city,headList);
        for(int i=0;i<headList.size();i++) {
            GroupMemberBean tempBean = headList.get(i);
            String shouldHighLightShow = tempBean.getShouldHighLightShow();
            if("yes".equals(shouldHighLightShow)) {
                hotCityViews.get(i).setTextColor(getResources().getColor(R.color.title_color));
            }
        }
        // The header becomes list row 0, which the item click listener skips.
        sortListView.addHeaderView(head);
    }

    /**
     * Requests details for data[position]'s area code, as type 20 in housing-fund mode and 114
     * otherwise, parses the reply into hold and posts a message telling handleMessage which list
     * and index to publish. position must be a valid index in data.
     */
    private void doItemEvent(final int position, List<GroupMemberBean> data, final boolean isPopWindow, final boolean isHeadView) {
        Map<String, String> params = new HashMap<>();
        params.put("areaCode", data.get(position).getAreaCode());
        String serviceURL = SharedpreferenceUtils.getEnv(CityChoseAct.this);
        if (StringUtils.isEmpty(serviceURL)) {
            serviceURL = "https://api.sdk-gateway.example/api/gateway";
        }
        Request request;
        if (StringUtils.isEmpty(tag)) {
            request = RequestFactory.createRequest(114, serviceURL, CityChoseAct.this, params);
        } else {
            request = RequestFactory.createRequest(20, serviceURL, CityChoseAct.this, params);
        }
        OKhttpManager.createManager().post2SDK(CityChoseAct.this,request, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("cityError", e.getMessage() + e.getCause());
                Message.obtain(uiHandler, 4004, "网络异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String result = new String(response.body().bytes());
                // hold is written before the message is posted, so the handler publishes the reply
                // that belongs to this pick.
                hold = JSONObject.parseObject(result,
                        CityPlaceHold.class);
                if (isPopWindow) {
                    Message msg = new Message();
                    msg.what = CityChoseAct.POPWINDOW_LIST_MSG;
                    msg.arg1 = position;
                    uiHandler.sendMessage(msg);
                } else {
                    if (!isHeadView) {
                        //点击list单元格
                        Message msg = new Message();
                        msg.what = 20;
                        msg.arg1 = position;
                        uiHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = CityChoseAct.HEAD_CITY_CHOOSE;
                        // Sends headlistPos, not position. onClick sets both to the same value
                        // before this request.
                        msg.arg1 = headlistPos;
                        uiHandler.sendMessage(msg);
                    }

                }

            }
        });
    }

    /**
     * Clears the results, dismisses the popup and nulls mWindow, so the next showMaskPop or
     * ShowPopWindow inflates a new popup view.
     */
    public void hidePopWindow() {
        clear();
        if (mWindow != null) {
            mWindow.dismiss();
            mWindow = null;
        }
    }


    /**
     * No-result image of the current popup, set by whichever of showMaskPop and ShowPopWindow
     * created it.
     */
    public ImageView ivNoResult;

    /**
     * Shows the search results under llTopView, creating the popup first if hidePopWindow has
     * dropped it. Results whose names contain the query get the highlight flag that ItemAdapter
     * checks before showing a coloured name.
     */
    public void ShowPopWindow() {

        // 一个自定义的布局，作为显示的内容
        if (popView == null || mWindow == null) {
            popView = LayoutInflater.from(CityChoseAct.this).inflate(R.layout.ac_pop_listview, null);
            mWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            listview = (MyTouchListview) popView.findViewById(R.id.poplistview);
            ivNoResult = (ImageView) popView.findViewById(R.id.ivNoResult);
        }
        showHighLightText2(etSearch.getText().toString(),searchResultList);
        // No match: shows the no-result image and text and hides the list.
        if (searchResultList.size() == 0) {
            ivNoResult.setVisibility(View.VISIBLE);
            TextView textView = (TextView) popView.findViewById(R.id.textNoResult);
            textView.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            ItemAdapter al = new ItemAdapter();
            listview.setAdapter(al);
            ivNoResult.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(false);
        mWindow.showAsDropDown(llTopView);
    }

    /**
     * Lists searchResultList in the popup; it reads the field on every call, so it follows getData
     * replacing the list.
     */
    class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return searchResultList == null ? 0 : searchResultList.size();
        }

        @Override
        public Object getItem(int position) {
            // Row clicks work from the position captured in getView, not from getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call.
            convertView = LayoutInflater.from(CityChoseAct.this).inflate(R.layout.ac_city_type, null);
            TextView textView = (TextView) convertView.findViewById(R.id.tvItem0);
            GroupMemberBean groupMemberBean = searchResultList.get(position);
            // Letters-only queries may match by remark alone, so the name is shown without
            // colouring.
            if(etSearch.getText().toString().matches("^[A-Za-z]+$")) {
                textView.setText(groupMemberBean.getName());
            } else {
                String name = groupMemberBean.getName();
                // Other queries keep a bean only when its name contains the query, so indexOf is
                // not -1. Example: name "ABCD" with query "BC" gives prefix "A" and rest "D",
                // rendered as "A", coloured "BC", then "D".
                String prefix = name.substring(0,name.indexOf(etSearch.getText().toString()));
                String result = name.replace(prefix.concat(etSearch.getText().toString()),"");
                Spanned html = Html.fromHtml(prefix+"<font color=#3071F2>"+etSearch.getText().toString()+"</font>"+result);
                // Only beans flagged by showHighLightText2 get the coloured text.
                if(groupMemberBean.getShouldHighLightShow().equals("yes")) {
                    textView.setText(html);
                }
            }


            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position indexes searchResultList. The POPWINDOW_LIST_MSG handler reads the
                    // same list, so that list must not change before the response arrives.
                    doItemEvent(position, searchResultList, true, false);
                }
            });
            convertView.setFocusable(false);
            return convertView;
        }
    }
    @Override
    public void onClick(View v) {
       // headlistPos is an index into headList, which addHotCity fills in the pinyin-sorted order
       // of sourceDataList, not in the order of the hot-city buttons. With all five hot cities
       // present the sorted order is 北京 0, 广州 1, 杭州 2, 上海 3, 深圳 4, which is why hotcity2 (上海) maps
       // to 3 and hotcity4 (广州) to 1. These numbers hold only while each hot city matches exactly
       // one list entry.
       if(!StringUtils.isEmpty(tag)) {
           if (v.getId() == R.id.hotcity1) {
               headlistPos = 0;
           } else if (v.getId() == R.id.hotcity2) {
               headlistPos = 3;
           } else if (v.getId() == R.id.hotcity3) {
               headlistPos = 4;
           } else if (v.getId() == R.id.hotcity4) {
               headlistPos = 1;
           } else if (v.getId() == R.id.hotcity5) {
               headlistPos = 2;
           }
       } else {
           // In social-insurance mode headList holds at most three entries, and the buttons map to
           // 0, 1 and 2 in button order.
           if (v.getId() == R.id.hotcity1) {
               headlistPos = 0;
           } else if (v.getId() == R.id.hotcity2) {
               headlistPos = 1;
           } else if (v.getId() == R.id.hotcity3) {
               headlistPos = 2;
           }
       }
        // The reply message returns headlistPos to HEAD_CITY_CHOOSE, which reads headList at that
        // index.
        doItemEvent(headlistPos, headList, false, true);
    }


    /**
     * No section objects are provided; only the two position lookups are implemented.
     */
    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * 返回首字母的Char ascii值等于 section 的第一个位置，没有则返回 -1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < sourceDataList.size(); i++) {
            String sortStr = sourceDataList.get(i).getSortLetters().toUpperCase();
            // section is a character code: 'C' is 67, so a lookup for 67 returns the first bean
            // filed under C in sourceDataList, or -1 if there is none.
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the sort letter at position in sourceDataList, e.g. 66 for
        // "B", or -1 when the list is empty; position counts data rows, without the header.
        if (null != sourceDataList && sourceDataList.size() != 0) {
            return sourceDataList.get(position).getSortLetters().charAt(0);
        } else {
            return -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search popup and clears its results; only a later press
        // finishes the activity.
        if (mWindow != null && mWindow.isShowing()) {
            hidePopWindow();
        } else {
            finish();
        }
    }
}
