/*
 * Gson fills this record of an app's settings from JSON, including lists of Facebook and AdMob ad
 * configurations and custom items. The getters return the stored lists themselves, so a change a
 * caller makes to a returned list changes this object. equals, hashCode and toString use only
 * adsType, admobAdsId and facebookAdsId. The id, name, version, flags, message, key and timestamps
 * play no part in them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

public final class AppInfo {
   @SerializedName("id")
   private int id;
   @SerializedName("name")
   private String name;
   @SerializedName("package_name")
   private String packageName;
   @SerializedName("version")
   private String version;
   @SerializedName("is_update")
   private String isUpdate;
   @SerializedName("is_down")
   private String isDown;
   @SerializedName("is_message")
   private String isMessage;
   @SerializedName("message")
   private String message;
   @SerializedName("image")
   private String image;
   @SerializedName("ads_type")
   private String adsType;
   @SerializedName("facebook_ads_id")
   private ArrayList<AdConfig> facebookAdsId;
   @SerializedName("admob_ads_id")
   private ArrayList<AdmobAdsId> admobAdsId;
   @SerializedName("api_key")
   private String apiKey;
   @SerializedName("custom")
   private ArrayList<AppItem> custom;
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("updated_at")
   private String updatedAt;

   public final ArrayList<AdmobAdsId> getAdmobAdsId() {
      return this.admobAdsId;
   }

   public final String getAdsType() {
      return this.adsType;
   }

   public final ArrayList<AppItem> getCustom() {
      return this.custom;
   }

   public final ArrayList<AdConfig> getFacebookAdsId() {
      return this.facebookAdsId;
   }

   /**
    * This is the only setter, so adsType is the one field that code can replace after Gson fills
    * it; changing it also changes what equals and hashCode return.
    */
   public final void setAdsType(String adsType) {
      this.adsType = adsType;
   }


   @Override
   public String toString() {
      return "AppInfo(adsType=" + this.adsType + ", admobAdsId=" + this.admobAdsId + ", facebookAdsId=" + this.facebookAdsId + ')';
   }

   @Override
   public int hashCode() {
      // adsType and admobAdsId are dereferenced directly and must be non-null, while a null
      // facebookAdsId counts as 0. For example, an empty admobAdsId list hashes to 1 by the List
      // contract, so with facebookAdsId null the result is (adsType.hashCode() * 31 + 1) * 31.
      int result = this.adsType.hashCode() * 31;
      result = (this.admobAdsId.hashCode() + result) * 31;
      return result + (this.facebookAdsId == null ? 0 : this.facebookAdsId.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppInfo)) {
         return false;
      } else {
         AppInfo that = (AppInfo) other;
         if (!KotlinIntrinsics.areEqual(this.adsType, that.adsType)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.admobAdsId, that.admobAdsId)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.facebookAdsId, that.facebookAdsId)) {
            return false;
         } else {
            return true;
         }
      }
   }


}
