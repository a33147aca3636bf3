/*
 * Gson maps a JSON object onto the nine private fields by their @SerializedName keys, and only
 * banner, interstitial and native have getters. equals, hashCode and toString look at just four
 * fields: banner, interstitial, native and video. So two records that differ only in app_id, id,
 * tag or the timestamps compare equal and hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.hashing.HashCodes;
import intrinsics.KotlinIntrinsics;
public final class AdmobAdsId {
   @SerializedName("app_id")
   private Integer appId;
   @SerializedName("banner")
   private String banner;
   @SerializedName("created_at")
   private String createdAt;
   @SerializedName("id")
   private Integer id;
   @SerializedName("interstitial")
   private String interstitial;
   @SerializedName("native")
   private String native_;
   @SerializedName("tag")
   private String tag;
   @SerializedName("updated_at")
   private String updatedAt;
   @SerializedName("video")
   private String video;

   public final String getBanner() {
      return this.banner;
   }

   public final String getInterstitial() {
      return this.interstitial;
   }

   public final String getNative() {
      return this.native_;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdmobAdsId)) {
         return false;
      } else {
         AdmobAdsId that = (AdmobAdsId) other;
         // Fields are checked in declared order, and the method returns false at the first
         // mismatch.
         if (!KotlinIntrinsics.areEqual(this.banner, that.banner)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.interstitial, that.interstitial)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.native_, that.native_)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.video, that.video)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // banner and video are called on directly without a null check, so hashCode needs both to be
      // non-null; interstitial and native go through HashCodes.combine instead.
      int result = this.banner.hashCode() * 31;
      result = HashCodes.combine(this.interstitial, result, 31);
      result = HashCodes.combine(this.native_, result, 31);
      return this.video.hashCode() + result;
   }

   @Override
   public String toString() {
      return "AdmobAdsId(banner=" + this.banner + ", interstitial=" + this.interstitial + ", native=" + this.native_ + ", video=" + this.video + ')';
   }
}
