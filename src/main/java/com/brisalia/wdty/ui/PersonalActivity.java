/*
 * Edits the signed-in user's profile: name, gender, residence, bio and avatar. initParams fills
 * the views from the app's user info, onClick routes taps to dialogs and pickers, and saveUserInfo
 * reads the views back into one encrypted request. The avatar flow runs through onActivityResult:
 * a camera result (request 1) or gallery result (request 2) goes to startCrop, and the crop
 * (request 0) writes a file under photoDir that uploadAvatar sends. cameraImageUri and
 * cropImagePath carry state between these steps and survive recreation through
 * onSaveInstanceState. AddressLoadTask parses the bundled city list off the main thread before
 * showing the address picker.
 */
package com.brisalia.wdty.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.AddressPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.ltest.R;
import com.brisalia.wdty.base.BaseSwipeActivity;
import com.brisalia.wdty.http.http.HttpClient;
import com.brisalia.wdty.model.UserInfoData;
import com.brisalia.wdty.ui.dialog.SweetAlertDialog;
import com.brisalia.wdty.util.AssetUtils;
import com.brisalia.wdty.util.EncryptUtil;
import com.brisalia.wdty.util.FileUtil;
import com.brisalia.wdty.util.ImageUtil;
import com.brisalia.wdty.util.StringUtil;
import com.brisalia.wdty.util.ToastUtils;
import com.brisalia.wdty.widget.ActionSheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * View fields are bound in initParams and stay null until it runs; initParams shows the place as
 * province and city joined by one space, the format that onClick and saveUserInfo split again.
 */
public class PersonalActivity extends BaseSwipeActivity {

    @Bind(R.id.toolbar)
    TextView toolbar;
    @Bind(R.id.toolbar_text_right)
    TextView toolbar_text_right;
    @Bind(R.id.tv_personal_name)
    TextView tv_personal_name;
    @Bind(R.id.tv_personal_sex)
    TextView tv_personal_sex;
    @Bind(R.id.tv_personal_place)
    TextView tv_personal_place;
    @Bind(R.id.tv_person_brief)
    TextView tv_person_brief;
    @Bind(R.id.personinfo_img)
    ImageView personinfo_img;
    @Bind(R.id.rl_person_sex)
    RelativeLayout rl_person_sex;
    @Bind(R.id.rl_person_place)
    RelativeLayout rl_person_place;
    @Bind(R.id.rl_personinfo_introduction)
    RelativeLayout rl_personinfo_introduction;
    @Bind(R.id.personinfo_changephoto)
    View personinfo_changephoto;
    /**
     * Set from the crop file when request 0 succeeds, just before the upload begins.
     */
    Bitmap avatarBitmap;

    private Uri cameraImageUri;
    private Uri cropOutputUri;
    /**
     * Width and height in pixels asked of the crop, which together with the 1:1 aspect gives a 400
     * by 400 square.
     */
    private final int cropSize = 400;
    /**
     * Kept in step with cropImagePath: both are set together in createCropOutputUri and rebuilt
     * together from the saved path, and onActivityResult checks the path before touching the file.
     */
    private File cropOutputFile;
    String cropImagePath;
    /**
     * Ends in a slash so file names can be appended directly, as createCropOutputUri does;
     * evaluated when the activity object is constructed.
     */
    private final String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LOANMONITOR/";
    /**
     * Taken from mApp in initParams; its uid goes with every profile save.
     */
    public UserInfoData userInfo;
    /**
     * Values of the last save, filled by saveUserInfo from the views just before the request is
     * built, so they outlive that call.
     */
    String genderCode;
    String genderText;
    String province;
    String city;
    String bio;

    /**
     * The translucent status flag needs KitKat, hence the annotation; setContentView must come
     * before ButterKnife.bind, and bind before any view field is used below.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void initParams(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        toolbar.setText("个人信息");
        toolbar_text_right.setText("保存");
        // Restores the in-flight camera and crop state written by onSaveInstanceState; the crop
        // file is rebuilt from its path and stays null when no path was saved.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
            cropImagePath = savedInstanceState.getString("cropImagePath");
            cropOutputFile = cropImagePath == null ? null : new File(cropImagePath);
        }
        userInfo = mApp.getUserInfo();
        // Views are filled only when a uid is present; otherwise the layout's own defaults stay.
        if (!StringUtil.isEmpty(userInfo.getUid())) {
            tv_personal_name.setText(userInfo.getUsername());
            tv_person_brief.setText(userInfo.getBio());
            // Joins province and city with one space, so 广东省 and 广州市 show as 广东省 广州市, the form
            // later split on spaces.
            StringBuffer sb = new StringBuffer(userInfo.getResideprovince());
            sb.append(" ").append(userInfo.getResidecity());
            tv_personal_place.setText(sb);
            // A gender code other than 0, 1 or 2 shows as 保密 (undisclosed).
            tv_personal_sex.setText(codeToGender(userInfo.getGender()));
            // user_icon is the placeholder while the avatar loads.
            Glide.with(mactivity).load(mApp.getAvatarUrl(userInfo.getUid())).placeholder(R.drawable.user_icon).centerCrop().into(personinfo_img);
        }
    }

    @Override
    protected void initView() {
        //初始化控件点击事件
        toolbar.setOnClickListener(this);
        toolbar_text_right.setOnClickListener(this);
        rl_person_sex.setOnClickListener(this);
        rl_person_place.setOnClickListener(this);
        rl_personinfo_introduction.setOnClickListener(this);
        rl_person_sex.setOnClickListener(this);
        personinfo_changephoto.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every tap; the view id then picks the action, and ids not
        // listed get nothing more here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar:
                // Returns to the caller with result code 1001 and the intent this screen was
                // started with.
                setResult(1001, getIntent());
                finish();
                break;
            case R.id.personinfo_changephoto:
                //弹出选择相机或相册
                showPhotoSourceDialog();
                break;
            case R.id.rl_person_sex:
                //选择性别
                showSexPicker();
                break;
            case R.id.rl_person_place:
                //选择
                String[] sa = tv_personal_place.getText().toString().split(" ");
                String province = "北京市";
                String city = "北京市";
                try {
                    province = sa[0];
                    city = sa[1];
                } catch (Exception e) {
                    province = "北京市";
                }
                // hideCounty is true, so the picker offers only province and city; the task shows
                // its progress dialog as soon as it is constructed.
                new AddressLoadTask(PersonalActivity.this, true).execute(province, city);
                break;
            case R.id.rl_personinfo_introduction:
                //填写简介
                final SweetAlertDialog dialog = new SweetAlertDialog(PersonalActivity.this);
                View view = View.inflate(PersonalActivity.this, R.layout.activity_personinfo_intro, null);
                EditText edit = view.findViewById(R.id.personinfo_intro_edit);
                edit.setText(tv_person_brief.getText());
                dialog.setTitleText("填写个人简介");
                dialog.setView(view);
                dialog.setCancelable(true);
                // Back can dismiss the dialog, but a tap outside it cannot.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setConfirmText("确定").setCancelText("取消").setConfirmClickListener(
                        new PersonalBriefDialogListener(PersonalActivity.this, edit));
                dialog.show();
                break;
            case R.id.toolbar_text_right:
                //保存数据到服务器
                saveUserInfo();
                break;
        }
    }

    /**
     * 将性别转换为代码
     */
    private String genderToCode(String gender) {
        // Inverse of codeToGender; any label other than 男 or 女, including null, maps to 0, the
        // same as 保密.
        if ("保密".equals(gender))
            return "0";
        else if ("男".equals(gender))
            return "1";
        else if ("女".equals(gender))
            return "2";
        else
            return "0";
    }

    /**
     * 将代码转换为性别
     */
    private String codeToGender(String code) {
        // Unknown or null codes show as 保密, so a round trip through genderToCode turns them into
        // 0.
        if ("0".equals(code))
            return "保密";
        else if ("1".equals(code))
            return "男";
        else if ("2".equals(code))
            return "女";
        else
            return "保密";
    }

    /**
     * The gallery item is listed first and the camera second; each item gets its own listener
     * holding this activity.
     */
    private void showPhotoSourceDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(mactivity);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.setTitle("选择图片").addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                new PersonalPhotoSheetListener(PersonalActivity.this))
                .addSheetItem("相机", ActionSheetDialog.SheetItemColor.Blue,
                        new PersonalAvatarSheetListener(PersonalActivity.this));
        dialog.show();
    }

    /**
     * Three items in the order 保密, 男, 女, matching gender codes 0, 1 and 2.
     */
    public void showSexPicker() {
        ActionSheetDialog dialog = new ActionSheetDialog(mactivity);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择性别").addSheetItem("保密", ActionSheetDialog.SheetItemColor.Blue,
                new SecretSexSheetListener(PersonalActivity.this))
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                        new MaleSexSheetListener(PersonalActivity.this))
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                        new FemaleSexSheetListener(PersonalActivity.this));
        dialog.show();
    }

    private void uploadAvatar(File image) {
        // The loading dialog goes up first; the uid is sent under the name uid and the image under
        // userImage, with the callback holding this activity.
        showLoadingDialog();
        HttpClient.uploadFile(
                "https://api.loanmonitor.example/Auth/upDataUserImage", "uid", mApp.getUserInfo().getUid(), "userImage", image,
                new AvatarUploadCallback(PersonalActivity.this));
    }

    /**
     * 打开相册选择照片
     */
    final void pickPhotoFromGallery() {
        // Before KitKat the generic get-content action is used, from KitKat on a pick from the
        // media store's external images; either result returns as request 2 with the image URI in
        // the data intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 2);
        }
    }

    /**
     * 照相
     */
    final void takePhotoWithCamera() {
        // Without mounted external storage no URI is set and the camera is not started; only a
        // toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File temp = new File(photoDir);
            if (!temp.exists()) {
                temp.mkdirs();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // The name is wdty_ followed by the local time as 14 digits, year down to second.
            String imageName = "wdty_" + sdf.format(new Date()) + ".jpg";
            // The camera writes to this URI. onActivityResult relies on this field still being set
            // when request 1 returns, so it is kept in the saved state as well.
            cameraImageUri = Uri.fromFile(new File(photoDir, imageName));

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.showToast("无法保存照片，请检查SD卡是否挂载");
        }
    }

    /**
     * 根据上传的URI路径生成裁剪后图片生成路径
     */
    private Uri createCropOutputUri(Uri sourceUri) {
        // Sets cropImagePath, cropOutputFile and cropOutputUri together as a side effect, which
        // onActivityResult relies on when the crop returns.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File temp = new File(photoDir);
            if (!temp.exists()) {
                temp.mkdirs();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String cropFileName;
            // Tries a direct path from the URI first, then a query through mactivity; the path is
            // needed only to copy the source's extension.
            String fileSourcePath = ImageUtil.getPathFromUri(sourceUri);
            if (StringUtil.isEmpty(fileSourcePath)) {
                fileSourcePath = ImageUtil.queryPathFromUri(mactivity, sourceUri);
            }
            String ex = FileUtil.getFileExtension(fileSourcePath);
            // A missing extension falls back to jpg; a source whose extension comes back as png
            // gives wdty_crop_, 14 digits and .png.
            if (StringUtil.isEmpty(ex)) {
                ex = "jpg";
            }
            cropFileName = "wdty_crop_" + sdf.format(new Date()) + "." + ex;
            cropImagePath = photoDir + cropFileName;
            cropOutputFile = new File(cropImagePath);
            cropOutputUri = Uri.fromFile(cropOutputFile);
            return cropOutputUri;
        } else {
            ToastUtils.showToast("无法保存上传的头像，请检查SD卡是否挂载");
            // A null return leaves EXTRA_OUTPUT null in startCrop, while the crop is still
            // started; cropImagePath is cleared so an earlier crop is not uploaded again.
            cropImagePath = null;
            return null;
        }
    }

    /**
     * 打开截图界面
     */
    private void startCrop(Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        // This call must happen before the crop starts, because it sets the paths that request 0
        // checks on return.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutputUri(sourceUri));

        intent.putExtra("crop", "true");
        // A 1:1 aspect with equal outputX and outputY asks for a square of cropSize pixels on each
        // side.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", cropSize);
        intent.putExtra("outputY", cropSize);

        // 支持缩放
        intent.putExtra("scale", true);
        // 支持缩放
        intent.putExtra("scaleUpIfNeeded", true);

        // Request 0 brings the crop back to onActivityResult, which uploads the file.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The screen may be recreated while the camera or the crop is in front.
        outState.putParcelable("cameraImageUri", cameraImageUri);
        outState.putString("cropImagePath", cropImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving any earlier state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:// 裁剪图片
                    // The path is checked first so cropOutputFile is only touched when a crop was
                    // prepared; a missing file means the crop wrote nothing.
                    if (!StringUtil.isEmpty(cropImagePath) && cropOutputFile.exists()) {
                        avatarBitmap = ImageUtil.decodeBitmap(
                                cropImagePath, 200, 200);
                        // The catch covers only exceptions thrown while starting the upload; the
                        // request's outcome arrives through AvatarUploadCallback.
                        try {
                            uploadAvatar(cropOutputFile);
                        } catch (Exception e) {
                            ToastUtils.showToast("头像上传失败");
                        }
                    } else
                        ToastUtils.showToast("图像不存在，上传失败");
                    break;

                case 1:// 相机拍照
                    // The camera wrote its photo to cameraImageUri, so the intent data is not used
                    // here.
                    startCrop(cameraImageUri);

                    break;

                case 2:// 本地相册
                    // The gallery returns the chosen image's URI in the intent data.
                    startCrop(data.getData());

                    break;
            }
        }
    }

    /**
     * 保存用户信息到服务器
     */
    private void saveUserInfo() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // Gender is read back from its label, so an unrecognised label is sent as code 0.
        genderText = tv_personal_sex.getText().toString();
        genderCode = genderToCode(genderText);
        // Unlike onClick, any text with fewer than two parts sends 北京市 for both province and city.
        String[] sa = tv_personal_place.getText().toString().split(" ");
        try {
            province = sa[0];
            city = sa[1];
        } catch (Exception e) {
            province = "北京市";
            city = "北京市";
        }
        bio = tv_person_brief.getText().toString();
        String uid = userInfo.getUid();
        // Builds gender, resideprovince, residecity, bio and uid as one query string; only the
        // three text values are URL-encoded, while the gender code and uid go in as they are, so 男
        // becomes gender=1.
        StringBuilder sb = new StringBuilder("gender=");
        sb.append(genderCode).append("&resideprovince=").append(EncryptUtil.urlEncode(province)).append
                ("&residecity=").append(EncryptUtil.urlEncode(city)).append("&bio=").append
                (EncryptUtil.urlEncode(bio)).append("&uid=").append(uid);
        // The whole query string is encrypted in mode 0 and sent as the single key parameter
        // rather than as separate form values.
        params.put("key", EncryptUtil.encryptByMode(sb.toString(), 0));
        HttpClient.post("https://api.loanmonitor.example/Auth/updataUserData", params,
                new PersonalInfoSaveCallback(PersonalActivity.this));
    }

    /**
     * 异步加载地址数据
     */
    public class AddressLoadTask extends AsyncTask<String, Void, ArrayList<AddressPicker.Province>> {

        /**
         * Used for the progress dialog, the asset read and the picker.
         */
        Activity activity;
        private ProgressDialog progressDialog;
        /**
         * These shadow the activity's province and city fields; they hold the preselection taken
         * from the task arguments and stay empty when fewer arguments are given.
         */
        private String province = "";
        private String city = "";
        private String county = "";
        private boolean hideCounty = false;

        /**
         * Runs on a worker thread; the constructor has already shown the progress dialog on the
         * calling thread.
         */
        @Override
        protected ArrayList<AddressPicker.Province> doInBackground(String... strings) {
            return loadAddressData(strings);
        }

        /**
         * Back on the main thread, where the dialog can be dismissed and the picker shown.
         */
        @Override
        protected void onPostExecute(ArrayList<AddressPicker.Province> data) {
            showAddressPicker(data);
        }

        public AddressLoadTask(Activity activity) {
            this.activity = activity;
            // The dialog is indeterminate and can be cancelled by the user.
            progressDialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        public AddressLoadTask(Activity activity, boolean hideCounty) {
            this.activity = activity;
            this.hideCounty = hideCounty;
            progressDialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        /**
         * 加载数据，解析Json，完全可以在本地搞定，不需要服务器
         */
        protected ArrayList<AddressPicker.Province> loadAddressData(String... selectedItem) {
            if (selectedItem != null) {
                int len = selectedItem.length;
                // One to three values fill province, city and county in that order; any other
                // count keeps the empty defaults.
                switch (len) {
                    case 1:
                        province = selectedItem[0];
                        break;

                    case 2:
                        province = selectedItem[0];
                        city = selectedItem[1];
                        break;

                    case 3:
                        province = selectedItem[0];
                        city = selectedItem[1];
                        county = selectedItem[2];
                        break;
                }
            }
            ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();
            String json = "";
            // A failed read or parse is only logged and leaves the list empty, which
            // showAddressPicker reports with a toast.
            try {
                json = AssetUtils.readAsset(activity, "city.json");
                data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        protected void showAddressPicker(ArrayList<AddressPicker.Province> data) {
            progressDialog.dismiss();
            // An empty list means loading failed, so a toast replaces the picker.
            if (data.size() > 0) {
                AddressPicker picker = new AddressPicker(activity, data);
                picker.setHideCounty(hideCounty);
                // Preselects the values that were passed to execute.
                picker.setSelectedItem(province, city, county);
                picker.setOnAddressPickListener(new AddressPickListener(this));
                picker.show();
            } else {
                Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
