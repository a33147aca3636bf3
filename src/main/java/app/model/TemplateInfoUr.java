/*
 * Carries the same eighteen public, mutable template fields as TemplateInfo, but here the masked
 * constructor stores what it is given, so one call can build a complete record. The no-arg
 * constructor sets every mask bit to get zeros, false and "" for the checked strings. There are no
 * setters, so fields are changed by writing them directly, with no null check. equals and hashCode
 * walk the fields in the same order and with the same formula as TemplateInfo's.
 */
package app.model;

import app.hashing.HashCodes;
import app.model.ElementInfo;
import app.sticker2.TextInfo;
import intrinsics.KotlinIntrinsics;
import java.util.ArrayList;

/**
 * This has the same layout as TemplateInfo, but the lists hold TextInfo and
 * ElementInfo. equals, hashCode and toString each cover all eighteen fields.
 */
public final class TemplateInfoUr {
   public int oVERLAY_BLUR;
   public int oVERLAY_OPACITY;
   /**
    * textInfoList and elementInfoList hold the list references the constructor received, so the
    * caller and this object share the same lists.
    */
   public ArrayList<TextInfo> textInfoList;
   public ArrayList<ElementInfo> elementInfoList;
   public String fRAME_NAME;

   /**
    * oVERLAY_NAME, tEMPCOLOR, tEMP_PATH and tEMP_PATH_1 are the fields the constructor checks for
    * null. fRAME_NAME, pROFILE_TYPE, rATIO, sEEK_VALUE, tHUMB_URI and tYPE may be stored as null.
    */
   public String oVERLAY_NAME;

   public String pROFILE_TYPE;

   public String rATIO;

   public String sEEK_VALUE;

   public String tEMPCOLOR;
   public int tEMPLATE_ID;

   public String tEMP_PATH;
   public String tHUMB_URI;

   public String tYPE;
   public int width;
   public int height;

   public String tEMP_PATH_1;
   public boolean isLandscap;


   // An int, boolean or non-null string argument is kept unless its mask bit is set, which swaps
   // in 0, false or "". The lists and the other strings are taken as given.
   public TemplateInfoUr(
           int oVERLAY_BLUR,
           int oVERLAY_OPACITY,
           ArrayList textInfoList,
           ArrayList elementInfoList,
           String fRAME_NAME,
           String oVERLAY_NAME,
           String pROFILE_TYPE,
           String rATIO,
           String sEEK_VALUE,
           String tEMPCOLOR,
           int tEMPLATE_ID,
           String tEMP_PATH,
           String tHUMB_URI,
           String tYPE,
           int width,
           int height,
           String tEMP_PATH_1,
           boolean isLandscap,
           int mask) {


      // Bit n of mask stands for the (n+1)th parameter, so 2048 is bit 11, tEMP_PATH. The string
      // arguments are kept when their bit is clear.
      if ((mask & 32) != 0) {
         oVERLAY_NAME = "";
      }

      if ((mask & 512) != 0) {
         tEMPCOLOR = "";
      }

      if ((mask & 2048) != 0) {
         tEMP_PATH = "";
      }

      if ((65536 & mask) != 0) {
         tEMP_PATH_1 = "";
      }

      // With a bit clear, the caller's string reaches these checks unchanged, so it must be
      // non-null then. For example, mask 0 with tEMP_PATH "a" stores "a", while mask 2048 stores
      // "" whatever was passed.
      KotlinIntrinsics.checkNotNullParameter(oVERLAY_NAME, "oVERLAY_NAME");
      KotlinIntrinsics.checkNotNullParameter(tEMPCOLOR, "tEMPCOLOR");
      KotlinIntrinsics.checkNotNullParameter(tEMP_PATH, "tEMP_PATH");
      KotlinIntrinsics.checkNotNullParameter(tEMP_PATH_1, "tEMP_PATH_1");

      // Example: mask 49152 (16384 + 32768) zeroes width and height, while blur, opacity, template
      // id and isLandscap keep their arguments.
      if ((mask & 1) != 0) {
         oVERLAY_BLUR = 0;
      }

      if ((mask & 2) != 0) {
         oVERLAY_OPACITY = 0;
      }

      if ((mask & 1024) != 0) {
         tEMPLATE_ID = 0;
      }

      if ((mask & 16384) != 0) {
         width = 0;
      }

      if ((mask & 32768) != 0) {
         height = 0;
      }

      if ((mask & 131072) != 0) {
         isLandscap = false;
      }

      // After the mask step every argument is stored; reference arguments are stored as the same
      // objects, not copies.
      this.oVERLAY_BLUR = oVERLAY_BLUR;
      this.oVERLAY_OPACITY = oVERLAY_OPACITY;
      this.textInfoList = textInfoList;
      this.elementInfoList = elementInfoList;
      this.fRAME_NAME = fRAME_NAME;
      this.oVERLAY_NAME = oVERLAY_NAME;
      this.pROFILE_TYPE = pROFILE_TYPE;
      this.rATIO = rATIO;
      this.sEEK_VALUE = sEEK_VALUE;
      this.tEMPCOLOR = tEMPCOLOR;
      this.tEMPLATE_ID = tEMPLATE_ID;
      this.tEMP_PATH = tEMP_PATH;
      this.tHUMB_URI = tHUMB_URI;
      this.tYPE = tYPE;
      this.width = width;
      this.height = height;
      this.tEMP_PATH_1 = tEMP_PATH_1;
      this.isLandscap = isLandscap;
   }

   public TemplateInfoUr() {
      // 262143 = 2^18 - 1 sets all eighteen bits. The nulls passed for the four checked strings
      // become "" before the checks, and the ints and the boolean become 0 and false. The lists
      // and the other strings stay null.
      this(0, 0, null, null,
              null, null, null,
              null, null,
              null, 0,
              null, null, null,
              0, 0, null,
              false, 262143);

   }

   @Override
   public boolean equals(Object other) {
      // Because of the instanceof test, a TemplateInfoUr never equals a TemplateInfo that holds
      // the same field values.
      if (this == other) {
         return true;
      } else if (!(other instanceof TemplateInfoUr)) {
         return false;
      } else {
         TemplateInfoUr that = (TemplateInfoUr) other;
         // Compares the ints and the boolean with != and the reference fields with
         // KotlinIntrinsics.areEqual, returning false at the first mismatch.
         if (this.oVERLAY_BLUR != that.oVERLAY_BLUR) {
            return false;
         } else if (this.oVERLAY_OPACITY != that.oVERLAY_OPACITY) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.textInfoList, that.textInfoList)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.elementInfoList, that.elementInfoList)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.fRAME_NAME, that.fRAME_NAME)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.oVERLAY_NAME, that.oVERLAY_NAME)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.pROFILE_TYPE, that.pROFILE_TYPE)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.rATIO, that.rATIO)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.sEEK_VALUE, that.sEEK_VALUE)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.tEMPCOLOR, that.tEMPCOLOR)) {
            return false;
         } else if (this.tEMPLATE_ID != that.tEMPLATE_ID) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.tEMP_PATH, that.tEMP_PATH)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.tHUMB_URI, that.tHUMB_URI)) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.tYPE, that.tYPE)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else if (this.height != that.height) {
            return false;
         } else if (!KotlinIntrinsics.areEqual(this.tEMP_PATH_1, that.tEMP_PATH_1)) {
            return false;
         } else if (this.isLandscap != that.isLandscap) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Null lists and unchecked strings add 0, the four checked strings go through
      // HashCodes.combine, and isLandscap adds 1 or 0 last. Example: blur 1 and opacity 0 give (1
      // * 31 + 0) * 31 = 961 at this step.
      int result = (this.oVERLAY_BLUR * 31 + this.oVERLAY_OPACITY) * 31;
      result = (result + (this.textInfoList == null ? 0 : this.textInfoList.hashCode())) * 31;
      result = (result + (this.elementInfoList == null ? 0 : this.elementInfoList.hashCode())) * 31;
      result = (result + (this.fRAME_NAME == null ? 0 : this.fRAME_NAME.hashCode())) * 31;
      result = HashCodes.combine(this.oVERLAY_NAME, result, 31);
      result = (result + (this.pROFILE_TYPE == null ? 0 : this.pROFILE_TYPE.hashCode())) * 31;
      result = (result + (this.rATIO == null ? 0 : this.rATIO.hashCode())) * 31;
      result = (result + (this.sEEK_VALUE == null ? 0 : this.sEEK_VALUE.hashCode())) * 31;
      result = (HashCodes.combine(this.tEMPCOLOR, result, 31) + this.tEMPLATE_ID) * 31;
      result = HashCodes.combine(this.tEMP_PATH, result, 31);
      result = (result + (this.tHUMB_URI == null ? 0 : this.tHUMB_URI.hashCode())) * 31;
      result = (((result + (this.tYPE == null ? 0 : this.tYPE.hashCode())) * 31 + this.width) * 31
              + this.height) * 31;
      result = HashCodes.combine(this.tEMP_PATH_1, result, 31);
      return result + (this.isLandscap ? 1 : 0);
   }

   @Override
   public String toString() {
      // The prefix reads TemplateInfoUR with a capital R, and the lists are labelled
      // textInfoArrayList and elementInfoArrayList.
      return "TemplateInfoUR(oVERLAY_BLUR="
              + this.oVERLAY_BLUR
              + ", oVERLAY_OPACITY="
              + this.oVERLAY_OPACITY
              + ", textInfoArrayList="
              + this.textInfoList
              + ", elementInfoArrayList="
              + this.elementInfoList
              + ", fRAME_NAME="
              + this.fRAME_NAME
              + ", oVERLAY_NAME="
              + this.oVERLAY_NAME
              + ", pROFILE_TYPE="
              + this.pROFILE_TYPE
              + ", rATIO="
              + this.rATIO
              + ", sEEK_VALUE="
              + this.sEEK_VALUE
              + ", tEMPCOLOR="
              + this.tEMPCOLOR
              + ", tEMPLATE_ID="
              + this.tEMPLATE_ID
              + ", tEMP_PATH="
              + this.tEMP_PATH
              + ", tHUMB_URI="
              + this.tHUMB_URI
              + ", tYPE="
              + this.tYPE
              + ", width="
              + this.width
              + ", height="
              + this.height
              + ", tEMP_PATH_1="
              + this.tEMP_PATH_1
              + ", isLandscap="
              + this.isLandscap
              + ')';
   }
}
