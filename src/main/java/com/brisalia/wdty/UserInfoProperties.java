/*
 * Properties object filled from a user in its constructor; saveUserInfo passes it to ConfigStore,
 * which merges it into the stored config.
 */
package com.brisalia.wdty;

import com.brisalia.wdty.model.UserInfoData;

import java.util.Properties;

class UserInfoProperties extends Properties{
	final AppContext context;
	final UserInfoData data;


	UserInfoProperties(AppContext context, final UserInfoData userInfoData) {
		this.context = context;
		this. data = userInfoData;

		{// 加入默认属性
			// Properties rejects null values, so any null getter result here makes the constructor
			// throw.
			setProperty("user.uid", data.getUid());
			setProperty("user.name", data.getUsername());
			setProperty("user.gender", data.getGender());
			setProperty("user.resideprovince", data.getResideprovince());
			setProperty("user.residecity", data.getResidecity());
			setProperty("", data.getBio());
			setProperty("user.mobile", data.getMobile());
		}
	}
}
