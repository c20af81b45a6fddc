/*
 * The published CityPicker ships region data covering all of China and shows its own wheel views.
 * Here the choices come only from the nineteen districts of five provinces in REGIONS, shown on
 * Android's NumberPicker wheels inside an AlertDialog.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for CityPicker (com.lljjcoder.citypickerview), which no registry serves: a dialog of
 * three wheels (Android's NumberPicker) choosing a province, then one of its cities, then one of
 * that city's districts, from the small region list below; confirm hands province, city,
 * district and the district's division code to the OnCityItemClickListener.
 */
public class CityPicker {

    /** province|city|district|code, one line each. */
    private static final String[] REGIONS = {
            "北京市|北京市|东城区|110101", "北京市|北京市|西城区|110102",
            "北京市|北京市|朝阳区|110105", "北京市|北京市|海淀区|110108",
            "上海市|上海市|黄浦区|310101", "上海市|上海市|徐汇区|310104", "上海市|上海市|浦东新区|310115",
            "广东省|广州市|越秀区|440104", "广东省|广州市|天河区|440106",
            "广东省|深圳市|福田区|440304", "广东省|深圳市|南山区|440305",
            "浙江省|杭州市|上城区|330102", "浙江省|杭州市|西湖区|330106",
            "浙江省|宁波市|海曙区|330203", "浙江省|宁波市|鄞州区|330212",
            "江苏省|南京市|玄武区|320102", "江苏省|南京市|鼓楼区|320106",
            "江苏省|苏州市|吴中区|320506", "江苏省|苏州市|姑苏区|320508",
    };

    /** Hears the chosen province, city, district and code. */
    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** province → city → district → code, in list order. */
    private final Map<String, Map<String, Map<String, String>>> tree = new LinkedHashMap<>();
    private final Builder builder;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        for (String line : REGIONS) {
            String[] p = line.split("\\|");
            Map<String, Map<String, String>> cities = tree.get(p[0]);
            if (cities == null) {
                cities = new LinkedHashMap<>();
                tree.put(p[0], cities);
            }
            Map<String, String> districts = cities.get(p[1]);
            if (districts == null) {
                districts = new LinkedHashMap<>();
                cities.put(p[1], districts);
            }
            districts.put(p[2], p[3]);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker province = wheel(wheels, builder.provinceCyclic);
        final NumberPicker city = wheel(wheels, builder.cityCyclic);
        final NumberPicker district = wheel(wheels, builder.districtCyclic);
        if (builder.onlyShowProvinceAndCity) {
            district.setVisibility(NumberPicker.GONE);
        }
        fill(province, new ArrayList<>(tree.keySet()));
        Runnable cityChanged = () -> fill(district, new ArrayList<>(districts(province, city).keySet()));
        Runnable provinceChanged = () -> {
            fill(city, new ArrayList<>(tree.get(name(province)).keySet()));
            cityChanged.run();
        };
        provinceChanged.run();
        province.setOnValueChangedListener((picker, oldVal, newVal) -> provinceChanged.run());
        city.setOnValueChangedListener((picker, oldVal, newVal) -> cityChanged.run());

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(builder.textSize);
        title.setTextColor(builder.textColor);
        title.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);

        new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setPositiveButton(colored("确定", builder.confirmTextColor), (d, w) -> {
                    if (listener != null) {
                        String d3 = builder.onlyShowProvinceAndCity ? "" : name(district);
                        String code = builder.onlyShowProvinceAndCity ? "" : districts(province, city).get(d3);
                        listener.onSelected(name(province), name(city), d3, code);
                    }
                })
                .setNegativeButton(colored("取消", builder.cancelTextColor), null)
                .show();
    }

    private Map<String, String> districts(NumberPicker province, NumberPicker city) {
        return tree.get(name(province)).get(name(city));
    }

    private NumberPicker wheel(LinearLayout parent, boolean cyclic) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setTag(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<String> names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(0);
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
    }

    private static String name(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static CharSequence colored(String text, String color) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** The wheels show as many rows as fit; the platform wheel has no row count to set. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        /** The platform wheel keeps its own row spacing. */
        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
