// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.AddressPicker (the library is not served):
// a bottom dialog with a province list and a city list (and a county list unless hidden) over the
// data it is given; "确定" reports the names of the chosen items, "取消" closes it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    public static class Area {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class Province extends Area {
        private ArrayList<City> cities = new ArrayList<City>();

        public ArrayList<City> getCities() {
            return cities;
        }

        public void setCities(ArrayList<City> cities) {
            this.cities = cities;
        }
    }

    public static class City extends Area {
        private ArrayList<County> counties = new ArrayList<County>();

        public ArrayList<County> getCounties() {
            return counties;
        }

        public void setCounties(ArrayList<County> counties) {
            this.counties = counties;
        }
    }

    public static class County extends Area {
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private boolean hideCounty;
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private OnAddressPickListener listener;
    private int provinceIndex, cityIndex, countyIndex;
    private ListView provinceList, cityList, countyList;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        provinceIndex = indexOf(provinces, selectedProvince);
        cityIndex = indexOf(cities(), selectedCity);
        countyIndex = indexOf(counties(), selectedCounty);

        // The picker here is a plain dialog of side-by-side lists whose rows are tapped to choose,
        // unlike AndroidPicker's AddressPicker, which shows scrolling wheel views for province,
        // city and county.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(activity);
        provinceList = list(lists);
        cityList = list(lists);
        if (!hideCounty) {
            countyList = list(lists);
        }
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
        fill(provinceList, provinces, provinceIndex);
        fill(cityList, cities(), cityIndex);
        fill(countyList, counties(), countyIndex);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                fill(cityList, cities(), 0);
                fill(countyList, counties(), 0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                fill(countyList, counties(), 0);
            }
        });
        if (countyList != null) {
            countyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    countyIndex = position;
                }
            });
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String county = hideCounty ? null : name(counties(), countyIndex);
                    listener.onAddressPicked(name(provinces, provinceIndex), name(cities(), cityIndex), county);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private List<City> cities() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : new ArrayList<City>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<County>();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; areas != null && i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String name(List<? extends Area> areas, int index) {
        return areas != null && index < areas.size() ? areas.get(index).getAreaName() : "";
    }

    private void fill(ListView list, List<? extends Area> areas, int checked) {
        if (list == null) {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 0; areas != null && i < areas.size(); i++) {
            names.add(areas.get(i).getAreaName());
        }
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (!names.isEmpty()) {
            list.setItemChecked(checked, true);
            list.setSelection(checked);
        }
    }

    private ListView list(LinearLayout parent) {
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(0xFF3F8CE0);
        button.setTextSize(16);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
