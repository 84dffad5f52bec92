/*
 * Handles a picked address by reaching the personal screen through the load task's activity field:
 * with no county it writes province and city, separated by a space, into the place label;
 * otherwise it only shows a toast of the three parts joined.
 */
package com.brisalia.wdty.ui;

import android.widget.Toast;

import cn.qqtheme.framework.picker.AddressPicker;

class AddressPickListener implements AddressPicker.OnAddressPickListener {
    final PersonalActivity.AddressLoadTask holder;

    AddressPickListener(PersonalActivity.AddressLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onAddressPicked(String province, String city, String county) {
        if (county == null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(province).append(" ").append(city);
            ((PersonalActivity) holder.activity).tv_personal_place.setText(buffer);
        } else {
            Toast.makeText(holder.activity, province + city + county, Toast.LENGTH_LONG).show();
        }

    }
}
