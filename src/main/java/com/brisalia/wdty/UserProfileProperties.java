/*
 * Properties holding only the profile fields, for saveUserProfile; uid, name and mobile are left
 * out, so merging keeps their stored values, and any null field value makes the constructor throw.
 */
package com.brisalia.wdty;

import com.brisalia.wdty.model.UserInfoData;

import java.util.Properties;

class UserProfileProperties extends Properties {
	final AppContext context;
	final UserInfoData data;


	UserProfileProperties(AppContext context, final UserInfoData userInfoData) {
		this.context = context;
		this.data = userInfoData;
			// 加入默认属性
			setProperty("user.gender", data.getGender());
			setProperty("user.resideprovince", data.getResideprovince());
			setProperty("user.residecity", data.getResidecity());
			setProperty("", data.getBio());
	}
}
