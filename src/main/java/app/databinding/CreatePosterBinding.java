/*
 * Wraps the activity_create_poster layout in an object whose public final fields hold typed
 * references to its child views. The static inflate method inflates the layout with no parent. It
 * then resolves each child id in a fixed order through ViewFinder.findChildView and casts each
 * result to its declared widget type. If every lookup yields a view, all the references go to the
 * constructor, which copies those that have a matching field. The first null result instead stops
 * the sequence and raises a NullPointerException that names that resource. Fields are set once, so
 * an instance reflects exactly the view tree produced by the inflate call that built it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;
import com.app.renlaria.thumbnailmaker.view.GridLine;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

import uz.shift.colorpicker.LineColorPicker;
import views.ViewFinder;

/**
 * Holds no state beyond view references, and no field can be reassigned after construction. A
 * second inflation of the layout therefore needs a new instance rather than an update of this one,
 * and two instances never share views.
 */
public final class CreatePosterBinding {

    /**
     * The inflated root itself, cast to RelativeLayout inside inflate. The constructor also
     * receives the same object under the separate rootRelativeLayout parameter, so both of those
     * arguments always point at one view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Bound from R.id.CurveTRote_seekBar, which is the first id inflate resolves. If the layout
     * lacks it, the thrown message names this id and none of the later lookups run.
     */
    public final SeekBar curveTRoteSeekBar;

    /**
     * Bound from R.id.Scale_seekBar. The id uses a capital letter and an underscore, so a text
     * search for the field name alone will not locate the layout entry.
     */
    public final SeekBar scaleSeekBar;

    /**
     * This field and the five axis bars after it come from ids of the form XRote_seekBar,
     * XTRote_seekBar, YRote_seekBar and so on. All six are resolved before the root view is cast
     * to RelativeLayout.
     */
    public final SeekBar xRoteSeekBar;

    public final SeekBar xTRoteSeekBar;

    public final SeekBar yRoteSeekBar;

    public final SeekBar yTRoteSeekBar;

    /**
     * Bound from R.id.ZRote_seekBar, while zTRoteSeekBar below comes from R.id.ZTRote_seekBar. The
     * two ids differ by one letter, so mixing them up in the layout swaps which bar each field
     * controls without any error at inflate time.
     */
    public final SeekBar zRoteSeekBar;

    public final SeekBar zTRoteSeekBar;

    /**
     * Bound from R.id.alphaSeekBar, whose id matches the field name exactly. It is the first
     * SeekBar resolved after the root cast in the lookup sequence.
     */
    public final SeekBar alphaSeekBar;

    /**
     * backgroundBlur and backgroundImg are plain ImageView references. The binding sets no
     * drawable, scale type or visibility on either, so their initial appearance comes only from
     * the layout XML.
     */
    public final ImageView backgroundBlur;

    public final ImageView backgroundImg;

    /**
     * The four direction buttons and their S-suffixed counterparts are eight separate ImageView
     * lookups. The suffix is part of each id, as in R.id.btnDownS, so every one of the eight needs
     * its own entry in the layout.
     */
    public final ImageView btnDown;

    public final ImageView btnDownS;

    /**
     * Bound from R.id.btnLayControls as an ImageView. If the layout declares this id on a
     * container instead, the cast in inflate throws ClassCastException rather than producing the
     * missing-view message.
     */
    public final ImageView btnLayControls;

    public final ImageView btnLeft;

    public final ImageView btnLeftS;

    /**
     * Bound from R.id.btn_redo, not R.id.btnRedo. The snake-case id differs in style from the
     * neighbouring btnRight and btnLeft ids, which match their field names.
     */
    public final ImageView btnRedo;

    public final ImageView btnRight;

    public final ImageView btnRightS;

    /**
     * Bound from R.id.btn_undo. Like btnRedo, it is an ImageView even though the layout also has
     * RelativeLayout entries named editUndo and editRedo, which are distinct ids resolved
     * separately in inflate.
     */
    public final ImageView btnUndo;

    public final ImageView btnUp;

    public final ImageView btnUpS;

    /**
     * colorShow is one of several panels cast to ScrollView. Others include controlsShow,
     * controlsStickerCrop, fontsShow, llShowColor, llShowOpacity, llShowStControl, sadowShow,
     * shadowShowSticker, spaceShow, stDShow, tDShow and textTexture. A ScrollView accepts one
     * direct child, so content inside these panels is reached through that child in the layout
     * rather than through this class.
     */
    public final ScrollView colorShow;

    public final ScrollView controlsShow;

    public final ScrollView controlsStickerCrop;

    public final ScrollView fontsShow;

    /**
     * A GridLine from the app's own view package. The layout must declare that class, or a
     * subclass of it, under R.id.guidelines, or inflate fails at the cast before the binding
     * exists.
     */
    public final GridLine guidelines;

    /**
     * Bound from R.id.hueSeekBar. Like every SeekBar here, its maximum and starting progress come
     * only from the XML, because the binding assigns no values to any widget.
     */
    public final SeekBar hueSeekBar;

    /**
     * img3d and img3dSticker are separate ImageView ids. The same holds for imgShadow and
     * imgShadowSticker, so a change to the text-side icon in the layout does not carry over to its
     * Sticker counterpart.
     */
    public final ImageView img3d;

    public final ImageView img3dSticker;

    public final ImageView imgAlign;

    public final ImageView imgColor;

    public final ImageView imgColorOpacityIcon;

    /**
     * imgControlIcon, imgCropIcon and imgColorOpacityIcon sit next to text labels such as
     * txtControlText and txtCrop. The two kinds are separate lookups of different types, ImageView
     * versus CustomeTextViewMedium.
     */
    public final ImageView imgControlIcon;

    public final ImageView imgCropIcon;

    public final ImageView imgFont;

    public final ImageView imgOpacity;

    public final ImageView imgShadow;

    public final ImageView imgShadowSticker;

    public final ImageView imgSpacing;

    public final ImageView imgText;

    public final ImageView imgTexture;

    /**
     * ivDecrease, ivIncrease and their Rotate and Sticker variants make eight ImageView lookups.
     * In the lookup order, ivDelete and ivFrame fall between the decrease group and the increase
     * group.
     */
    public final ImageView ivDecrease;

    public final ImageView ivDecreaseRotate;

    public final ImageView ivDecreaseRotateSticker;

    public final ImageView ivDecreaseSticker;

    public final ImageView ivIncrease;

    public final ImageView ivIncreaseRotate;

    public final ImageView ivIncreaseRotateSticker;

    public final ImageView ivIncreaseSticker;

    /**
     * Bound from R.id.ivUnselect as an ImageView. R.id.rvUnselect is a different id, cast to
     * RelativeLayout, so the two cannot stand in for each other in the layout.
     */
    public final ImageView ivUnselect;

    /**
     * The only FrameLayout in the binding, bound from R.id.layContainer. Turning it into another
     * container type in the layout makes the cast in inflate throw.
     */
    public final FrameLayout layContainer;

    /**
     * Bound from R.id.lay_effects, and layFilter below from R.id.lay_filter. Both are LinearLayout
     * casts whose ids use snake case, unlike the field names.
     */
    public final LinearLayout layEffects;

    public final LinearLayout layFilter;

    /**
     * The only ConstraintLayout here. The cast targets the androidx class imported above, so the
     * layout must use that widget under R.id.layRemove.
     */
    public final ConstraintLayout layRemove;

    /**
     * layStMain is a RelativeLayout while layStkrMain is a LinearLayout. Code that builds layout
     * params for children added to either one must use the LayoutParams class of the matching
     * container.
     */
    public final RelativeLayout layStMain;

    public final LinearLayout layStkrMain;

    /**
     * Bound from R.id.lay_textEdit as a LinearLayout. layTextMain comes from R.id.lay_TextMain as
     * a RelativeLayout, so the same LayoutParams distinction applies between the two.
     */
    public final LinearLayout layTextEdit;

    public final RelativeLayout layTextMain;

    /**
     * layoutEffectView and layoutFilterView are LinearLayout casts whose ids match their field
     * names. Their neighbours layEffects and layFilter use snake-case ids.
     */
    public final LinearLayout layoutEffectView;

    public final LinearLayout layoutFilterView;

    /**
     * llShowColor, llShowOpacity and llShowStControl are all cast to ScrollView. Code that treats
     * them as LinearLayout would not compile against these fields.
     */
    public final ScrollView llShowColor;

    public final ScrollView llShowOpacity;

    public final ScrollView llShowStControl;

    /**
     * Typed as the sticker library's StickerView, not as a RelativeLayout. The RelativeLayout is
     * the separate field mainRels, bound from R.id.mainRels.
     */
    public final StickerView mainRel;

    /**
     * Bound from R.id.mainRels as a RelativeLayout. Its id differs from mainRel only by the final
     * letter, so a typo in the XML quietly swaps which view each field receives.
     */
    public final RelativeLayout mainRels;

    /**
     * Like every RecyclerView exposed here, it arrives with no adapter or layout manager set by
     * this class. Unless the XML names a layout manager, the caller must supply one before any
     * items can be laid out.
     */
    public final RecyclerView overlayRecyclerView;

    /**
     * picker and picker1 are LineColorPicker widgets from the uz.shift.colorpicker library. Five
     * more pickers are checked in inflate, so the layout must contain all seven for inflation to
     * succeed.
     */
    public final LineColorPicker picker;

    public final LineColorPicker picker1;

    /**
     * progressUndo and stickerProgress are the two ProgressBar references. Their visibility and
     * progress start as the XML defines, since the binding changes neither.
     */
    public final ProgressBar progressUndo;

    public final RelativeLayout relativeDelete;

    /**
     * Bound from R.id.sadowShow, with the id spelled exactly like the field. A search for
     * shadowShow finds shadowShowOn and shadowShowSticker instead, which are different views.
     */
    public final ScrollView sadowShow;

    /**
     * seek and seekBar3 are SeekBar references whose ids match their field names exactly. They are
     * resolved one after the other in inflate.
     */
    public final SeekBar seek;

    public final SeekBar seekBar3;

    /**
     * Bound from R.id.seekBar_shadow, with an underscore. The sticker shadow bars that follow keep
     * camel-case ids such as R.id.seekBarStickerShadow.
     */
    public final SeekBar seekBarShadow;

    /**
     * seekBarStickerShadow, seekBarStickerShadowProgress and seekBarStickerShadowProgressDown are
     * three separate SeekBar ids. Their names share long prefixes, so confusing them in the layout
     * passes inflate without error.
     */
    public final SeekBar seekBarStickerShadow;

    public final SeekBar seekBarStickerShadowProgress;

    public final SeekBar seekBarStickerShadowProgressDown;

    /**
     * seekLetterSpacing and seekLineSpacing are separate bars. Each one's range comes from the
     * XML, so a change of scale in the layout changes what progress values callers receive.
     */
    public final SeekBar seekLetterSpacing;

    public final SeekBar seekLineSpacing;

    /**
     * seekOutlineSize and seekStOutlineSize differ only by the St infix. Both ids must exist in
     * the layout.
     */
    public final SeekBar seekOutlineSize;

    public final SeekBar seekShadowBlur;

    public final SeekBar seekStOutlineSize;

    /**
     * shadowShowOn and shadowShowOnSticker are LinearLayout casts, while shadowShowSticker below
     * is a ScrollView. Similar names here do not mean the same container type.
     */
    public final LinearLayout shadowShowOn;

    public final LinearLayout shadowShowOnSticker;

    public final ScrollView shadowShowSticker;

    public final ScrollView spaceShow;

    /**
     * Bound from R.id.st_border_recycler. R.id.st_border is an ImageView found separately, so the
     * icon and the list are distinct views.
     */
    public final RecyclerView stBorderRecycler;

    /**
     * stDShow and tDShow are ScrollView casts from ids spelled the same as the fields. Only the
     * leading st distinguishes them.
     */
    public final ScrollView stDShow;

    /**
     * stickerLayout and stickerLayoutTab are two RelativeLayout lookups. The Tab variant is a
     * separate id, not a child reference derived from the first.
     */
    public final RelativeLayout stickerLayout;

    public final RelativeLayout stickerLayoutTab;

    public final ProgressBar stickerProgress;

    /**
     * switch1 and switch2 are androidx SwitchCompat widgets. The binding attaches no
     * checked-change listener, so their initial checked state is whatever the XML declares.
     */
    public final SwitchCompat switch1;

    public final SwitchCompat switch2;

    public final ScrollView tDShow;

    /**
     * The TabLayout and the ViewPager2 below are independent references. Nothing in this class
     * links them, so tabs and pages stay unsynchronised until the caller connects them, for
     * example with the material library's TabLayoutMediator.
     */
    public final TabLayout tabs;

    /**
     * The text recycler fields map to snake-case ids such as R.id.text_bg_color_recycler and
     * R.id.text_shadow_sticker_color_recycler. The field name converts to camel case, which
     * matters when searching the layout.
     */
    public final RecyclerView textBgColorRecycler;

    public final RecyclerView textBorderRecycler;

    public final RecyclerView textColorRecycler;

    public final RecyclerView textShadowColorRecycler;

    public final RecyclerView textShadowStickerColorRecycler;

    /**
     * Bound from R.id.textTexture as a ScrollView. The two recyclers after it come from
     * R.id.text_texture_gradient_recycler and R.id.text_texture_recycler.
     */
    public final ScrollView textTexture;

    public final RecyclerView textTextureGradientRecycler;

    public final RecyclerView textTextureRecycler;

    /**
     * Bound from R.id.transImg as an ImageView. It is resolved just before the txt group of
     * lookups.
     */
    public final ImageView transImg;

    /**
     * Most txt fields are CustomeTextViewMedium from the app's own view package. txtEffectText,
     * txtFilterText and txtOutline are plain TextView, so methods specific to
     * CustomeTextViewMedium are not available through those three fields.
     */
    public final CustomeTextViewMedium txt3d;

    public final CustomeTextViewMedium txt3dSticker;

    public final CustomeTextViewMedium txtAlign;

    public final CustomeTextViewMedium txtColorOpacity;

    public final CustomeTextViewMedium txtColors;

    public final CustomeTextViewMedium txtControlText;

    public final CustomeTextViewMedium txtCrop;

    /**
     * Cast to TextView, so the layout may declare any TextView subclass here. The
     * CustomeTextViewMedium fields around it instead require that exact class or a subclass of it.
     */
    public final TextView txtEffectText;

    public final TextView txtFilterText;

    public final CustomeTextViewMedium txtFonts;

    public final CustomeTextViewMedium txtOpacitySticker;

    /**
     * Bound from R.id.txtOutline as a plain TextView. It sits between txtOpp and txtShadow in the
     * lookup order.
     */
    public final TextView txtOutline;

    public final CustomeTextViewMedium txtShadow;

    public final CustomeTextViewMedium txtShadowSticker;

    public final CustomeTextViewMedium txtSpacing;

    public final CustomeTextViewMedium txtText;

    public final CustomeTextViewMedium txtTexture;

    /**
     * Bound from R.id.verticalSeekBar. The cast only needs a SeekBar, so any vertical drawing
     * comes from the XML or from a SeekBar subclass declared there.
     */
    public final SeekBar verticalSeekBar;

    /**
     * Bound from R.id.viewPager as an androidx ViewPager2. It has no adapter set by this class, so
     * it shows no pages until the caller provides one.
     */
    public final ViewPager2 viewPager;

    /**
     * Parameters arrive in the order inflate discovers views, and only those with a matching field
     * are stored. Many neighbouring parameters share a type, so a misplaced argument in the call
     * from inflate compiles and silently binds the wrong view. Adding a view means inserting the
     * parameter at the same position here and in that call, plus a field and an assignment.
     */
    public CreatePosterBinding(RelativeLayout rootLayout, SeekBar curveTRoteSeekBar, SeekBar scaleSeekBar,
            SeekBar xRoteSeekBar, SeekBar xTRoteSeekBar, SeekBar yRoteSeekBar, SeekBar yTRoteSeekBar,
            SeekBar zRoteSeekBar, SeekBar zTRoteSeekBar, RelativeLayout rootRelativeLayout,
            RelativeLayout addFrame, RelativeLayout addSticker, RelativeLayout addText,
            SeekBar alphaSeekBar, ImageView backgroundBlur, ImageView backgroundImg,
            LinearLayout bottomBar, CustomeTextViewMedium btBg,
            CustomeTextViewMedium btEffect, CustomeTextViewMedium btImage,
            CustomeTextViewMedium btSticker, CustomeTextViewMedium btText,
            ImageView btnAlignMentFont, RelativeLayout btnBckprass,
            ImageView btnBoldFont, ImageView btnBorderControlColor,
            ImageView btnBorderControlColorSt, ImageView btnCapitalFont,
            ImageView btnCenterFont, ImageView btnDown, ImageView btnDownS,
            ImageView btnEditControlBg, ImageView btnEditControlColor,
            ImageView btnEditControlShadowColor, ImageView btnEditStColor,
            ImageView btnEditStColorRemove, ImageView btnEditStickerControlShadowColor,
            ImageView btnFilterLayout, ImageView btnItalicFont, ImageView btnLayControls,
            LinearLayout btnLayoutEffect, LinearLayout btnLayoutFilter,
            ImageView btnLeft, ImageView btnLeftS, ImageView btnRedo,
            ImageView btnRight, ImageView btnRightFont, ImageView btnRightS,
            ImageView btnShadowBottom, ImageView btnShadowLeft,
            ImageView btnShadowRight, ImageView btnShadowTop,
            ImageView btnUnderlineFont, ImageView btnUndo, ImageView btnUp,
            ImageView btnUpS, ImageView btnViewEffectLayout,
            ImageView closeEffect, LinearLayout colorBorder,
            LinearLayout colorBorderSt, ScrollView colorShow,
            ScrollView controlsShow, LinearLayout controlsShowSize,
            ScrollView controlsStickerCrop, ImageView curotation,
            ImageView curotation1, RelativeLayout editRedo,
            RelativeLayout editUndo, ImageView effectIvClose,
            RecyclerView fontGridview, ScrollView fontsShow,
            RelativeLayout footer, GridLine guidelines,
            RelativeLayout header, HorizontalScrollView hsv,
            SeekBar hueSeekBar, ImageView img3d,
            ImageView img3dSticker, ImageView imgAlign,
            ImageView imgColor, ImageView imgColorOpacityIcon,
            ImageView imgControlIcon, ImageView imgCropIcon,
            ImageView imgFont, ImageView imgHue,
            ImageView imgOpacity, ImageView imgShadow,
            ImageView imgShadowSticker, ImageView imgSpacing,
            ImageView imgStickerFontrotate, ImageView imgText,
            ImageView imgTexture, ImageView ivDecrease,
            ImageView ivDecreaseRotate, ImageView ivDecreaseRotateSticker,
            ImageView ivDecreaseSticker, ImageView ivDelete,
            ImageView ivFrame, ImageView ivIncrease,
            ImageView ivIncreaseRotate, ImageView ivIncreaseRotateSticker,
            ImageView ivIncreaseSticker, ImageView ivLetter,
            ImageView ivLine, ImageView ivUnselect,
            RelativeLayout lay3, RelativeLayout lay4,
            RelativeLayout lay5, LinearLayout layBackgndControl,
            LinearLayout layColorsControl, FrameLayout layContainer,
            LinearLayout layControlsControl, RelativeLayout layCurveTRoatate,
            ImageView layDupliStkr, ImageView layDupliText,
            ImageView layEdit, LinearLayout layEffects,
            LinearLayout layFilter, LinearLayout layFontsControl,
            LinearLayout layFontsCurve, LinearLayout layFontsSpacing,
            RelativeLayout layHandletails, ConstraintLayout layRemove,
            RelativeLayout layScale, RelativeLayout laySeekbarMain,
            LinearLayout layShadowControl, LinearLayout layShadowStickerControl,
            RelativeLayout layStMain, LinearLayout laySticker3dControl,
            LinearLayout layStickerFontsRotate, LinearLayout layStkrMain,
            LinearLayout layTextEdit, RelativeLayout layTextMain,
            LinearLayout layTextTexture, RelativeLayout layXRoatate,
            RelativeLayout layXTRoatate, RelativeLayout layYRoatate,
            RelativeLayout layYTRoatate, RelativeLayout layZRoatate,
            RelativeLayout layZTRoatate, LinearLayout layoutEffectView,
            LinearLayout layoutFilterView, LinearLayout llBg,
            LinearLayout llEffect, LinearLayout llFrame,
            LinearLayout llSave, ScrollView llShowColor,
            ScrollView llShowOpacity, ScrollView llShowStControl,
            LinearLayout llSticker, LinearLayout llText,
            LinearLayout lvCrly, LinearLayout lvCrop,
            LinearLayout lvCut, LinearLayout lvShape,
            StickerView mainRel, RelativeLayout mainRels,
            RecyclerView overlayRecyclerView, LineColorPicker picker,
            LineColorPicker picker1, LineColorPicker pickerBg,
            LineColorPicker pickerBorder, LineColorPicker pickerBorderSt,
            LineColorPicker pickerShadow, LineColorPicker pickerStickerShadow,
            ProgressBar progressUndo, RelativeLayout relativeDelete,
            LinearLayout rlColor, LinearLayout rlControl,
            LinearLayout rlCrop, LinearLayout rlOpacity,
            RelativeLayout rvLay, RelativeLayout rvUn,
            RelativeLayout rvUnRe, RelativeLayout rvUnselect,
            ScrollView sadowShow, SeekBar seek,
            SeekBar seekBar3, SeekBar seekBarShadow,
            SeekBar seekBarStickerShadow, SeekBar seekBarStickerShadowProgress,
            SeekBar seekBarStickerShadowProgressDown, SeekBar seekLetterSpacing,
            SeekBar seekLineSpacing, SeekBar seekOutlineSize,
            SeekBar seekShadowBlur, SeekBar seekStOutlineSize,
            SeekBar seekTailys, LinearLayout seekbarHandle,
            RelativeLayout selectArtwork, RelativeLayout selectBackgnd,
            RelativeLayout selectEffect, LinearLayout shadowControl,
            LinearLayout shadowShowOn, LinearLayout shadowShowOnSticker,
            ScrollView shadowShowSticker, LinearLayout shadowStickerControl,
            ScrollView spaceShow, ImageView stBorder,
            RecyclerView stBorderRecycler, ScrollView stDShow,
            ImageView stIvClose, RelativeLayout stickerLayout,
            RelativeLayout stickerLayoutTab, ProgressBar stickerProgress,
            SwitchCompat switch1, SwitchCompat switch2,
            ScrollView tDShow, TabLayout tabs,
            RecyclerView textBgColorRecycler, RecyclerView textBorderRecycler,
            RecyclerView textColorRecycler, RecyclerView textShadowColorRecycler,
            RecyclerView textShadowStickerColorRecycler, ScrollView textTexture,
            RecyclerView textTextureGradientRecycler, RecyclerView textTextureRecycler,
            ImageView transImg, CustomeTextViewMedium txt3d,
            CustomeTextViewMedium txt3dSticker, CustomeTextViewMedium txtAlign,
            ImageView txtBorder, CustomeTextViewMedium txtColorOpacity,
            CustomeTextViewMedium txtColors, CustomeTextViewMedium txtControlText,
            CustomeTextViewMedium txtCrop, ImageView txtEffect,
            TextView txtEffectText, TextView txtFilterText,
            CustomeTextViewMedium txtFonts, ImageView txtIvClose,
            CustomeTextViewMedium txtLabelFrame, ImageView txtOpacity,
            CustomeTextViewMedium txtOpacitySticker, ImageView txtOpp,
            TextView txtOutline, CustomeTextViewMedium txtShadow,
            CustomeTextViewMedium txtShadowSticker, CustomeTextViewMedium txtSpacing,
            CustomeTextViewMedium txtStickerFontsRotate, CustomeTextViewMedium txtText,
            CustomeTextViewMedium txtTexture, ImageView txturSize,
            SeekBar verticalSeekBar, ViewPager2 viewPager,
            ImageView xrotation, ImageView xrotationq,
            ImageView yRo, ImageView yrotation,
            ImageView zrotatiodddn, ImageView zrotation) {
        // rootLayout takes the first argument, which inflate fills with the root view after
        // casting it to RelativeLayout.
        this.rootLayout = rootLayout;
        this.curveTRoteSeekBar = curveTRoteSeekBar;
        this.scaleSeekBar = scaleSeekBar;
        this.xRoteSeekBar = xRoteSeekBar;
        this.xTRoteSeekBar = xTRoteSeekBar;
        this.yRoteSeekBar = yRoteSeekBar;
        this.yTRoteSeekBar = yTRoteSeekBar;
        this.zRoteSeekBar = zRoteSeekBar;
        this.zTRoteSeekBar = zTRoteSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.backgroundBlur = backgroundBlur;
        this.backgroundImg = backgroundImg;
        this.btnDown = btnDown;
        this.btnDownS = btnDownS;
        this.btnLayControls = btnLayControls;
        this.btnLeft = btnLeft;
        this.btnLeftS = btnLeftS;
        this.btnRedo = btnRedo;
        this.btnRight = btnRight;
        this.btnRightS = btnRightS;
        this.btnUndo = btnUndo;
        this.btnUp = btnUp;
        this.btnUpS = btnUpS;
        this.colorShow = colorShow;
        this.controlsShow = controlsShow;
        this.controlsStickerCrop = controlsStickerCrop;
        this.fontsShow = fontsShow;
        this.guidelines = guidelines;
        this.hueSeekBar = hueSeekBar;
        this.img3d = img3d;
        this.img3dSticker = img3dSticker;
        this.imgAlign = imgAlign;
        this.imgColor = imgColor;
        this.imgColorOpacityIcon = imgColorOpacityIcon;
        this.imgControlIcon = imgControlIcon;
        this.imgCropIcon = imgCropIcon;
        this.imgFont = imgFont;
        this.imgOpacity = imgOpacity;
        this.imgShadow = imgShadow;
        this.imgShadowSticker = imgShadowSticker;
        this.imgSpacing = imgSpacing;
        this.imgText = imgText;
        this.imgTexture = imgTexture;
        this.ivDecrease = ivDecrease;
        this.ivDecreaseRotate = ivDecreaseRotate;
        this.ivDecreaseRotateSticker = ivDecreaseRotateSticker;
        this.ivDecreaseSticker = ivDecreaseSticker;
        this.ivIncrease = ivIncrease;
        this.ivIncreaseRotate = ivIncreaseRotate;
        this.ivIncreaseRotateSticker = ivIncreaseRotateSticker;
        this.ivIncreaseSticker = ivIncreaseSticker;
        this.ivUnselect = ivUnselect;
        this.layContainer = layContainer;
        this.layEffects = layEffects;
        this.layFilter = layFilter;
        this.layRemove = layRemove;
        this.layStMain = layStMain;
        this.layStkrMain = layStkrMain;
        this.layTextEdit = layTextEdit;
        this.layTextMain = layTextMain;
        this.layoutEffectView = layoutEffectView;
        this.layoutFilterView = layoutFilterView;
        this.llShowColor = llShowColor;
        this.llShowOpacity = llShowOpacity;
        this.llShowStControl = llShowStControl;
        this.mainRel = mainRel;
        this.mainRels = mainRels;
        this.overlayRecyclerView = overlayRecyclerView;
        this.picker = picker;
        this.picker1 = picker1;
        this.progressUndo = progressUndo;
        this.relativeDelete = relativeDelete;
        this.sadowShow = sadowShow;
        this.seek = seek;
        this.seekBar3 = seekBar3;
        this.seekBarShadow = seekBarShadow;
        this.seekBarStickerShadow = seekBarStickerShadow;
        this.seekBarStickerShadowProgress = seekBarStickerShadowProgress;
        this.seekBarStickerShadowProgressDown = seekBarStickerShadowProgressDown;
        this.seekLetterSpacing = seekLetterSpacing;
        this.seekLineSpacing = seekLineSpacing;
        this.seekOutlineSize = seekOutlineSize;
        this.seekShadowBlur = seekShadowBlur;
        this.seekStOutlineSize = seekStOutlineSize;
        this.shadowShowOn = shadowShowOn;
        this.shadowShowOnSticker = shadowShowOnSticker;
        this.shadowShowSticker = shadowShowSticker;
        this.spaceShow = spaceShow;
        this.stBorderRecycler = stBorderRecycler;
        this.stDShow = stDShow;
        this.stickerLayout = stickerLayout;
        this.stickerLayoutTab = stickerLayoutTab;
        this.stickerProgress = stickerProgress;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.tDShow = tDShow;
        this.tabs = tabs;
        this.textBgColorRecycler = textBgColorRecycler;
        this.textBorderRecycler = textBorderRecycler;
        this.textColorRecycler = textColorRecycler;
        this.textShadowColorRecycler = textShadowColorRecycler;
        this.textShadowStickerColorRecycler = textShadowStickerColorRecycler;
        this.textTexture = textTexture;
        this.textTextureGradientRecycler = textTextureGradientRecycler;
        this.textTextureRecycler = textTextureRecycler;
        this.transImg = transImg;
        this.txt3d = txt3d;
        this.txt3dSticker = txt3dSticker;
        this.txtAlign = txtAlign;
        this.txtColorOpacity = txtColorOpacity;
        this.txtColors = txtColors;
        this.txtControlText = txtControlText;
        this.txtCrop = txtCrop;
        this.txtEffectText = txtEffectText;
        this.txtFilterText = txtFilterText;
        this.txtFonts = txtFonts;
        this.txtOpacitySticker = txtOpacitySticker;
        this.txtOutline = txtOutline;
        this.txtShadow = txtShadow;
        this.txtShadowSticker = txtShadowSticker;
        this.txtSpacing = txtSpacing;
        this.txtText = txtText;
        this.txtTexture = txtTexture;
        this.verticalSeekBar = verticalSeekBar;
        // viewPager is the last field assigned. The parameters after it in the signature are
        // looked up by inflate but have no fields to receive them.
        this.viewPager = viewPager;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached. Per
     * LayoutInflater's rules, the root element's own layout_ attributes are not turned into layout
     * params until the caller adds the root to a parent. Each call produces a new tree and a new
     * binding. Failure leaves nothing behind: either an exception propagates or a fully populated
     * binding is returned.
     */
    public static CreatePosterBinding inflate(LayoutInflater inflater) {
        // The inflater's context supplies the resources and theme for the layout. The same
        // context's resources are used later to turn a failed id into a name.
        View rootView = inflater.inflate(R.layout.activity_create_poster, null, false);
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets every failed check jump to one shared error path with break. The
        // block's last statement returns, so execution reaches the code after the block only when
        // some lookup produced null.
        missingId: {
            // id is assigned before each lookup rather than after. At the moment of a break it
            // therefore still holds the id that failed; a lookup added without its own assignment
            // would report the previous view's name instead.
            id = R.id.CurveTRote_seekBar;
            // The cast applies to whatever ViewFinder.findChildView returns for this id in the
            // inflated tree. A null passes through the cast to the check below, while a view of an
            // incompatible class throws ClassCastException right here.
            SeekBar curveTRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            // Worked case: if the layout has no CurveTRote_seekBar, this check breaks with id
            // equal to R.id.CurveTRote_seekBar. None of the other lookups run, and the message
            // ends with that resource's name.
            if (curveTRoteSeekBar == null) {
                break missingId;
            }

            id = R.id.Scale_seekBar;
            SeekBar scaleSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (scaleSeekBar == null) {
                break missingId;
            }

            // The axis bars follow the order X, XT, Y, YT, Z, ZT. The order only decides which id
            // is reported when several are missing at once, because the first absent one wins.
            id = R.id.XRote_seekBar;
            SeekBar xRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (xRoteSeekBar == null) {
                break missingId;
            }

            id = R.id.XTRote_seekBar;
            SeekBar xTRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (xTRoteSeekBar == null) {
                break missingId;
            }

            id = R.id.YRote_seekBar;
            SeekBar yRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (yRoteSeekBar == null) {
                break missingId;
            }

            id = R.id.YTRote_seekBar;
            SeekBar yTRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (yTRoteSeekBar == null) {
                break missingId;
            }

            id = R.id.ZRote_seekBar;
            SeekBar zRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (zRoteSeekBar == null) {
                break missingId;
            }

            // This is the last lookup before the root cast. Every lookup in the method searches
            // rootView, the uncast reference, even after rootView1 exists.
            id = R.id.ZTRote_seekBar;
            SeekBar zTRoteSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (zTRoteSeekBar == null) {
                break missingId;
            }

            // Placing this cast after the eight seek bar lookups means that, if the root element
            // is not a RelativeLayout, those lookups still run. ClassCastException is then thrown
            // here instead of the missing-view exception. rootView and rootView1 name the same
            // object.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            // add_frame, add_sticker and add_text are all cast to RelativeLayout. A layout that
            // uses another container type for any of them fails at its cast, not at the null
            // check.
            id = R.id.add_frame;
            RelativeLayout addFrame = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (addFrame == null) {
                break missingId;
            }

            id = R.id.add_sticker;
            RelativeLayout addSticker = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (addSticker == null) {
                break missingId;
            }

            id = R.id.add_text;
            RelativeLayout addText = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (addText == null) {
                break missingId;
            }

            // From here on the checks continue in the same shape. A failure in any of them leads
            // to the same exception path, with only the id differing.
            id = R.id.alphaSeekBar;
            SeekBar alphaSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (alphaSeekBar == null) {
                break missingId;
            }

            id = R.id.backgroundBlur;
            ImageView backgroundBlur = (ImageView) ViewFinder.findChildView(rootView,id);
            if (backgroundBlur == null) {
                break missingId;
            }

            id = R.id.backgroundImg;
            ImageView backgroundImg = (ImageView) ViewFinder.findChildView(rootView,id);
            if (backgroundImg == null) {
                break missingId;
            }

            // Bound from R.id.bottomBar as a LinearLayout. It is resolved after the two background
            // images and before the bt_ label views.
            id = R.id.bottomBar;
            LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (bottomBar == null) {
                break missingId;
            }

            // The bt_bg, bt_effect, bt_image, bt_sticker and bt_text ids are cast to
            // CustomeTextViewMedium. The layout must declare that class, or a subclass of it, for
            // each of the five.
            id = R.id.bt_bg;
            CustomeTextViewMedium btBg = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (btBg == null) {
                break missingId;
            }

            id = R.id.bt_effect;
            CustomeTextViewMedium btEffect = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (btEffect == null) {
                break missingId;
            }

            id = R.id.bt_image;
            CustomeTextViewMedium btImage = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (btImage == null) {
                break missingId;
            }

            id = R.id.bt_sticker;
            CustomeTextViewMedium btSticker = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (btSticker == null) {
                break missingId;
            }

            id = R.id.bt_text;
            CustomeTextViewMedium btText = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (btText == null) {
                break missingId;
            }

            // The font style buttons btnAlignMentFont, btnBoldFont, btnCapitalFont, btnCenterFont,
            // btnItalicFont, btnRightFont and btnUnderlineFont are all ImageView casts. They are
            // spread through the lookup order alphabetically rather than grouped together.
            id = R.id.btnAlignMentFont;
            ImageView btnAlignMentFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnAlignMentFont == null) {
                break missingId;
            }

            // R.id.btn_bckprass is cast to RelativeLayout, unlike the ImageView buttons around it.
            // Changing its XML type to ImageView would make this cast throw.
            id = R.id.btn_bckprass;
            RelativeLayout btnBckprass = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (btnBckprass == null) {
                break missingId;
            }

            id = R.id.btnBoldFont;
            ImageView btnBoldFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnBoldFont == null) {
                break missingId;
            }

            id = R.id.btnBorderControlColor;
            ImageView btnBorderControlColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnBorderControlColor == null) {
                break missingId;
            }

            id = R.id.btnBorderControlColorSt;
            ImageView btnBorderControlColorSt = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnBorderControlColorSt == null) {
                break missingId;
            }

            id = R.id.btnCapitalFont;
            ImageView btnCapitalFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnCapitalFont == null) {
                break missingId;
            }

            id = R.id.btnCenterFont;
            ImageView btnCenterFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnCenterFont == null) {
                break missingId;
            }

            // The id R.id.btnDown here and the field btnDown match exactly. The S-suffixed
            // R.id.btnDownS follows as a separate required view.
            id = R.id.btnDown;
            ImageView btnDown = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnDown == null) {
                break missingId;
            }

            id = R.id.btnDownS;
            ImageView btnDownS = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnDownS == null) {
                break missingId;
            }

            id = R.id.btnEditControlBg;
            ImageView btnEditControlBg = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditControlBg == null) {
                break missingId;
            }

            id = R.id.btnEditControlColor;
            ImageView btnEditControlColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditControlColor == null) {
                break missingId;
            }

            id = R.id.btnEditControlShadowColor;
            ImageView btnEditControlShadowColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditControlShadowColor == null) {
                break missingId;
            }

            id = R.id.btnEditStColor;
            ImageView btnEditStColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditStColor == null) {
                break missingId;
            }

            id = R.id.btnEditStColorRemove;
            ImageView btnEditStColorRemove = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditStColorRemove == null) {
                break missingId;
            }

            id = R.id.btnEditStickerControlShadowColor;
            ImageView btnEditStickerControlShadowColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnEditStickerControlShadowColor == null) {
                break missingId;
            }

            id = R.id.btnFilterLayout;
            ImageView btnFilterLayout = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnFilterLayout == null) {
                break missingId;
            }

            id = R.id.btnItalicFont;
            ImageView btnItalicFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnItalicFont == null) {
                break missingId;
            }

            id = R.id.btnLayControls;
            ImageView btnLayControls = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnLayControls == null) {
                break missingId;
            }

            // btnLayoutEffect and btnLayoutFilter are LinearLayout casts, although the
            // btnFilterLayout lookup just before them is an ImageView. The ids differ only in word
            // order.
            id = R.id.btnLayoutEffect;
            LinearLayout btnLayoutEffect = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (btnLayoutEffect == null) {
                break missingId;
            }

            id = R.id.btnLayoutFilter;
            LinearLayout btnLayoutFilter = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (btnLayoutFilter == null) {
                break missingId;
            }

            id = R.id.btnLeft;
            ImageView btnLeft = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btnLeftS;
            ImageView btnLeftS = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnLeftS == null) {
                break missingId;
            }

            // Bound from R.id.btn_redo. Its counterpart R.id.btn_undo is resolved much later,
            // because the lookup order places btnUndo after btnUnderlineFont.
            id = R.id.btn_redo;
            ImageView btnRedo = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnRedo == null) {
                break missingId;
            }

            id = R.id.btnRight;
            ImageView btnRight = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btnRightFont;
            ImageView btnRightFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnRightFont == null) {
                break missingId;
            }

            id = R.id.btnRightS;
            ImageView btnRightS = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnRightS == null) {
                break missingId;
            }

            id = R.id.btnShadowBottom;
            ImageView btnShadowBottom = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnShadowBottom == null) {
                break missingId;
            }

            id = R.id.btnShadowLeft;
            ImageView btnShadowLeft = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnShadowLeft == null) {
                break missingId;
            }

            id = R.id.btnShadowRight;
            ImageView btnShadowRight = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnShadowRight == null) {
                break missingId;
            }

            id = R.id.btnShadowTop;
            ImageView btnShadowTop = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnShadowTop == null) {
                break missingId;
            }

            id = R.id.btnUnderlineFont;
            ImageView btnUnderlineFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnUnderlineFont == null) {
                break missingId;
            }

            id = R.id.btn_undo;
            ImageView btnUndo = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.btnUp;
            ImageView btnUp = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnUp == null) {
                break missingId;
            }

            id = R.id.btnUpS;
            ImageView btnUpS = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnUpS == null) {
                break missingId;
            }

            id = R.id.btnViewEffectLayout;
            ImageView btnViewEffectLayout = (ImageView) ViewFinder.findChildView(rootView,id);
            if (btnViewEffectLayout == null) {
                break missingId;
            }

            id = R.id.closeEffect;
            ImageView closeEffect = (ImageView) ViewFinder.findChildView(rootView,id);
            if (closeEffect == null) {
                break missingId;
            }

            id = R.id.colorBorder;
            LinearLayout colorBorder = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (colorBorder == null) {
                break missingId;
            }

            id = R.id.colorBorderSt;
            LinearLayout colorBorderSt = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (colorBorderSt == null) {
                break missingId;
            }

            // This id has a matching field, so the reference found here is the one later read
            // through the binding. Some other ids in this sequence only have to be present.
            id = R.id.colorShow;
            ScrollView colorShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (colorShow == null) {
                break missingId;
            }

            id = R.id.controlsShow;
            ScrollView controlsShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (controlsShow == null) {
                break missingId;
            }

            // R.id.controlsShowSize is a LinearLayout lookup, distinct from the controlsShow
            // ScrollView resolved just before it. Both ids must exist in the layout.
            id = R.id.controlsShowSize;
            LinearLayout controlsShowSize = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (controlsShowSize == null) {
                break missingId;
            }

            id = R.id.controlsStickerCrop;
            ScrollView controlsStickerCrop = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (controlsStickerCrop == null) {
                break missingId;
            }

            id = R.id.curotation;
            ImageView curotation = (ImageView) ViewFinder.findChildView(rootView,id);
            if (curotation == null) {
                break missingId;
            }

            id = R.id.curotation1;
            ImageView curotation1 = (ImageView) ViewFinder.findChildView(rootView,id);
            if (curotation1 == null) {
                break missingId;
            }

            id = R.id.editRedo;
            RelativeLayout editRedo = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (editRedo == null) {
                break missingId;
            }

            id = R.id.editUndo;
            RelativeLayout editUndo = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (editUndo == null) {
                break missingId;
            }

            id = R.id.effectIvClose;
            ImageView effectIvClose = (ImageView) ViewFinder.findChildView(rootView,id);
            if (effectIvClose == null) {
                break missingId;
            }

            // Bound from R.id.font_gridview as a RecyclerView. The cast requires a RecyclerView
            // even though the id mentions a grid view.
            id = R.id.font_gridview;
            RecyclerView fontGridview = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (fontGridview == null) {
                break missingId;
            }

            id = R.id.fontsShow;
            ScrollView fontsShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (fontsShow == null) {
                break missingId;
            }

            id = R.id.footer;
            RelativeLayout footer = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (footer == null) {
                break missingId;
            }

            // The cast targets the app's GridLine class imported above. A layout that uses a plain
            // View under this id fails here.
            id = R.id.guidelines;
            GridLine guidelines = (GridLine) ViewFinder.findChildView(rootView,id);
            if (guidelines == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (header == null) {
                break missingId;
            }

            // R.id.hsv is the only HorizontalScrollView cast in the method.
            id = R.id.hsv;
            HorizontalScrollView hsv = (HorizontalScrollView) ViewFinder.findChildView(rootView,id);
            if (hsv == null) {
                break missingId;
            }

            // hueSeekBar is looked up before R.id.imgHue. Both must exist, and the order decides
            // which one is named when both are missing.
            id = R.id.hueSeekBar;
            SeekBar hueSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (hueSeekBar == null) {
                break missingId;
            }

            id = R.id.img3d;
            ImageView img3d = (ImageView) ViewFinder.findChildView(rootView,id);
            if (img3d == null) {
                break missingId;
            }

            id = R.id.img3dSticker;
            ImageView img3dSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (img3dSticker == null) {
                break missingId;
            }

            id = R.id.imgAlign;
            ImageView imgAlign = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgAlign == null) {
                break missingId;
            }

            id = R.id.imgColor;
            ImageView imgColor = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgColor == null) {
                break missingId;
            }

            id = R.id.imgColorOpacityIcon;
            ImageView imgColorOpacityIcon = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgColorOpacityIcon == null) {
                break missingId;
            }

            id = R.id.imgControlIcon;
            ImageView imgControlIcon = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgControlIcon == null) {
                break missingId;
            }

            id = R.id.imgCropIcon;
            ImageView imgCropIcon = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgCropIcon == null) {
                break missingId;
            }

            id = R.id.imgFont;
            ImageView imgFont = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgFont == null) {
                break missingId;
            }

            // R.id.imgHue is checked here as an ImageView. If only this id is absent, the message
            // names it even though every id before it resolved.
            id = R.id.imgHue;
            ImageView imgHue = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgHue == null) {
                break missingId;
            }

            id = R.id.imgOpacity;
            ImageView imgOpacity = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgOpacity == null) {
                break missingId;
            }

            id = R.id.imgShadow;
            ImageView imgShadow = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgShadow == null) {
                break missingId;
            }

            id = R.id.imgShadowSticker;
            ImageView imgShadowSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgShadowSticker == null) {
                break missingId;
            }

            id = R.id.imgSpacing;
            ImageView imgSpacing = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgSpacing == null) {
                break missingId;
            }

            // The id R.id.img_sticker_Fontrotate mixes an underscore style with a capital F. The
            // XML entry must use exactly that spelling for the generated constant to exist.
            id = R.id.img_sticker_Fontrotate;
            ImageView imgStickerFontrotate = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgStickerFontrotate == null) {
                break missingId;
            }

            id = R.id.imgText;
            ImageView imgText = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgText == null) {
                break missingId;
            }

            id = R.id.imgTexture;
            ImageView imgTexture = (ImageView) ViewFinder.findChildView(rootView,id);
            if (imgTexture == null) {
                break missingId;
            }

            id = R.id.ivDecrease;
            ImageView ivDecrease = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivDecrease == null) {
                break missingId;
            }

            id = R.id.ivDecreaseRotate;
            ImageView ivDecreaseRotate = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivDecreaseRotate == null) {
                break missingId;
            }

            id = R.id.ivDecreaseRotateSticker;
            ImageView ivDecreaseRotateSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivDecreaseRotateSticker == null) {
                break missingId;
            }

            id = R.id.ivDecreaseSticker;
            ImageView ivDecreaseSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivDecreaseSticker == null) {
                break missingId;
            }

            // R.id.ivDelete and R.id.ivFrame sit between the decrease and increase groups. A
            // missing ivDelete therefore stops the method before any ivIncrease lookup runs.
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            ImageView ivFrame = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivFrame == null) {
                break missingId;
            }

            id = R.id.ivIncrease;
            ImageView ivIncrease = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivIncrease == null) {
                break missingId;
            }

            id = R.id.ivIncreaseRotate;
            ImageView ivIncreaseRotate = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivIncreaseRotate == null) {
                break missingId;
            }

            id = R.id.ivIncreaseRotateSticker;
            ImageView ivIncreaseRotateSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivIncreaseRotateSticker == null) {
                break missingId;
            }

            id = R.id.ivIncreaseSticker;
            ImageView ivIncreaseSticker = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivIncreaseSticker == null) {
                break missingId;
            }

            id = R.id.ivLetter;
            ImageView ivLetter = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivLetter == null) {
                break missingId;
            }

            id = R.id.ivLine;
            ImageView ivLine = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.ivUnselect;
            ImageView ivUnselect = (ImageView) ViewFinder.findChildView(rootView,id);
            if (ivUnselect == null) {
                break missingId;
            }

            // lay3, lay4 and lay5 are three RelativeLayout lookups with numeric ids. All three are
            // required by the same null check pattern.
            id = R.id.lay3;
            RelativeLayout lay3 = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (lay3 == null) {
                break missingId;
            }

            id = R.id.lay4;
            RelativeLayout lay4 = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (lay4 == null) {
                break missingId;
            }

            id = R.id.lay5;
            RelativeLayout lay5 = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (lay5 == null) {
                break missingId;
            }

            id = R.id.lay_backgnd_control;
            LinearLayout layBackgndControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layBackgndControl == null) {
                break missingId;
            }

            id = R.id.lay_colors_control;
            LinearLayout layColorsControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layColorsControl == null) {
                break missingId;
            }

            // R.id.layContainer must be a FrameLayout. It is the only lookup in the method cast to
            // that class.
            id = R.id.layContainer;
            FrameLayout layContainer = (FrameLayout) ViewFinder.findChildView(rootView,id);
            if (layContainer == null) {
                break missingId;
            }

            id = R.id.lay_controls_control;
            LinearLayout layControlsControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layControlsControl == null) {
                break missingId;
            }

            id = R.id.lay_CurveTRoatate;
            RelativeLayout layCurveTRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layCurveTRoatate == null) {
                break missingId;
            }

            // R.id.layDupliStkr and R.id.lay_dupliText are both ImageView casts, so the layout
            // must declare image views under those ids rather than containers.
            id = R.id.layDupliStkr;
            ImageView layDupliStkr = (ImageView) ViewFinder.findChildView(rootView,id);
            if (layDupliStkr == null) {
                break missingId;
            }

            id = R.id.lay_dupliText;
            ImageView layDupliText = (ImageView) ViewFinder.findChildView(rootView,id);
            if (layDupliText == null) {
                break missingId;
            }

            id = R.id.lay_edit;
            ImageView layEdit = (ImageView) ViewFinder.findChildView(rootView,id);
            if (layEdit == null) {
                break missingId;
            }

            id = R.id.lay_effects;
            LinearLayout layEffects = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layEffects == null) {
                break missingId;
            }

            id = R.id.lay_filter;
            LinearLayout layFilter = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layFilter == null) {
                break missingId;
            }

            id = R.id.lay_fonts_control;
            LinearLayout layFontsControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layFontsControl == null) {
                break missingId;
            }

            id = R.id.lay_fonts_Curve;
            LinearLayout layFontsCurve = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layFontsCurve == null) {
                break missingId;
            }

            id = R.id.lay_fonts_Spacing;
            LinearLayout layFontsSpacing = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layFontsSpacing == null) {
                break missingId;
            }

            id = R.id.lay_handletails;
            RelativeLayout layHandletails = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layHandletails == null) {
                break missingId;
            }

            // R.id.layRemove must be an androidx ConstraintLayout to pass this cast.
            id = R.id.layRemove;
            ConstraintLayout layRemove = (ConstraintLayout) ViewFinder.findChildView(rootView,id);
            if (layRemove == null) {
                break missingId;
            }

            id = R.id.lay_Scale;
            RelativeLayout layScale = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layScale == null) {
                break missingId;
            }

            id = R.id.lay_SeekbarMain;
            RelativeLayout laySeekbarMain = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (laySeekbarMain == null) {
                break missingId;
            }

            id = R.id.lay_shadow_control;
            LinearLayout layShadowControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layShadowControl == null) {
                break missingId;
            }

            id = R.id.lay_shadow_sticker_control;
            LinearLayout layShadowStickerControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layShadowStickerControl == null) {
                break missingId;
            }

            // R.id.layStMain is cast to RelativeLayout, while R.id.layStkrMain a few lookups later
            // is cast to LinearLayout.
            id = R.id.layStMain;
            RelativeLayout layStMain = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layStMain == null) {
                break missingId;
            }

            id = R.id.laySticker3dControl;
            LinearLayout laySticker3dControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (laySticker3dControl == null) {
                break missingId;
            }

            id = R.id.lay_sticker_fonts_rotate;
            LinearLayout layStickerFontsRotate = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layStickerFontsRotate == null) {
                break missingId;
            }

            id = R.id.layStkrMain;
            LinearLayout layStkrMain = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layStkrMain == null) {
                break missingId;
            }

            id = R.id.lay_textEdit;
            LinearLayout layTextEdit = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layTextEdit == null) {
                break missingId;
            }

            id = R.id.lay_TextMain;
            RelativeLayout layTextMain = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layTextMain == null) {
                break missingId;
            }

            id = R.id.layTextTexture;
            LinearLayout layTextTexture = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layTextTexture == null) {
                break missingId;
            }

            id = R.id.lay_XRoatate;
            RelativeLayout layXRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layXRoatate == null) {
                break missingId;
            }

            id = R.id.lay_XTRoatate;
            RelativeLayout layXTRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layXTRoatate == null) {
                break missingId;
            }

            id = R.id.lay_YRoatate;
            RelativeLayout layYRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layYRoatate == null) {
                break missingId;
            }

            id = R.id.lay_YTRoatate;
            RelativeLayout layYTRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layYTRoatate == null) {
                break missingId;
            }

            id = R.id.lay_ZRoatate;
            RelativeLayout layZRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layZRoatate == null) {
                break missingId;
            }

            id = R.id.lay_ZTRoatate;
            RelativeLayout layZTRoatate = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (layZTRoatate == null) {
                break missingId;
            }

            id = R.id.layoutEffectView;
            LinearLayout layoutEffectView = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layoutEffectView == null) {
                break missingId;
            }

            id = R.id.layoutFilterView;
            LinearLayout layoutFilterView = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (layoutFilterView == null) {
                break missingId;
            }

            // ll_bg, ll_effect, ll_frame, ll_save, ll_sticker and ll_text are LinearLayout lookups
            // with snake-case ids. The llShow ids in between are ScrollView casts.
            id = R.id.ll_bg;
            LinearLayout llBg = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_effect;
            LinearLayout llEffect = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llEffect == null) {
                break missingId;
            }

            id = R.id.ll_frame;
            LinearLayout llFrame = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llFrame == null) {
                break missingId;
            }

            id = R.id.ll_save;
            LinearLayout llSave = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llSave == null) {
                break missingId;
            }

            // llShowColor, llShowOpacity and llShowStControl are resolved consecutively as
            // ScrollView.
            id = R.id.llShowColor;
            ScrollView llShowColor = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (llShowColor == null) {
                break missingId;
            }

            id = R.id.llShowOpacity;
            ScrollView llShowOpacity = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (llShowOpacity == null) {
                break missingId;
            }

            id = R.id.llShowStControl;
            ScrollView llShowStControl = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (llShowStControl == null) {
                break missingId;
            }

            id = R.id.ll_sticker;
            LinearLayout llSticker = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llSticker == null) {
                break missingId;
            }

            id = R.id.ll_text;
            LinearLayout llText = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (llText == null) {
                break missingId;
            }

            // lvCrly, lvCrop, lvCut and lvShape are LinearLayout casts whose ids match their local
            // names exactly.
            id = R.id.lvCrly;
            LinearLayout lvCrly = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (lvCrly == null) {
                break missingId;
            }

            id = R.id.lvCrop;
            LinearLayout lvCrop = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (lvCrop == null) {
                break missingId;
            }

            id = R.id.lvCut;
            LinearLayout lvCut = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (lvCut == null) {
                break missingId;
            }

            id = R.id.lvShape;
            LinearLayout lvShape = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (lvShape == null) {
                break missingId;
            }

            // Cast to the library's StickerView. A layout that declares a plain RelativeLayout
            // under R.id.mainRel fails here with ClassCastException.
            id = R.id.mainRel;
            StickerView mainRel = (StickerView) ViewFinder.findChildView(rootView,id);
            if (mainRel == null) {
                break missingId;
            }

            id = R.id.mainRels;
            RelativeLayout mainRels = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (mainRels == null) {
                break missingId;
            }

            id = R.id.overlayRecyclerView;
            RecyclerView overlayRecyclerView = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (overlayRecyclerView == null) {
                break missingId;
            }

            // Seven LineColorPicker ids are resolved in sequence: picker, picker1, pickerBg,
            // pickerBorder, pickerBorderSt, pickerShadow and pickerStickerShadow. A missing one
            // stops inflation regardless of whether a field holds it.
            id = R.id.picker;
            LineColorPicker picker = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (picker == null) {
                break missingId;
            }

            id = R.id.picker1;
            LineColorPicker picker1 = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (picker1 == null) {
                break missingId;
            }

            id = R.id.pickerBg;
            LineColorPicker pickerBg = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (pickerBg == null) {
                break missingId;
            }

            id = R.id.pickerBorder;
            LineColorPicker pickerBorder = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (pickerBorder == null) {
                break missingId;
            }

            id = R.id.pickerBorderSt;
            LineColorPicker pickerBorderSt = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (pickerBorderSt == null) {
                break missingId;
            }

            id = R.id.pickerShadow;
            LineColorPicker pickerShadow = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (pickerShadow == null) {
                break missingId;
            }

            id = R.id.pickerStickerShadow;
            LineColorPicker pickerStickerShadow = (LineColorPicker) ViewFinder.findChildView(rootView,id);
            if (pickerStickerShadow == null) {
                break missingId;
            }

            // R.id.progressUndo is a ProgressBar. It is resolved before R.id.relativeDelete and
            // the rl lookups.
            id = R.id.progressUndo;
            ProgressBar progressUndo = (ProgressBar) ViewFinder.findChildView(rootView,id);
            if (progressUndo == null) {
                break missingId;
            }

            id = R.id.relativeDelete;
            RelativeLayout relativeDelete = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (relativeDelete == null) {
                break missingId;
            }

            id = R.id.rlColor;
            LinearLayout rlColor = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (rlColor == null) {
                break missingId;
            }

            id = R.id.rlControl;
            LinearLayout rlControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (rlControl == null) {
                break missingId;
            }

            id = R.id.rlCrop;
            LinearLayout rlCrop = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (rlCrop == null) {
                break missingId;
            }

            id = R.id.rlOpacity;
            LinearLayout rlOpacity = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (rlOpacity == null) {
                break missingId;
            }

            // rvLay, rvUn, rvUnRe and rvUnselect are all RelativeLayout casts, resolved
            // consecutively.
            id = R.id.rvLay;
            RelativeLayout rvLay = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (rvLay == null) {
                break missingId;
            }

            id = R.id.rvUn;
            RelativeLayout rvUn = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (rvUn == null) {
                break missingId;
            }

            id = R.id.rvUnRe;
            RelativeLayout rvUnRe = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (rvUnRe == null) {
                break missingId;
            }

            id = R.id.rvUnselect;
            RelativeLayout rvUnselect = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (rvUnselect == null) {
                break missingId;
            }

            id = R.id.sadowShow;
            ScrollView sadowShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (sadowShow == null) {
                break missingId;
            }

            // R.id.seek and R.id.seekBar3 are resolved back to back as SeekBar.
            id = R.id.seek;
            SeekBar seek = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seek == null) {
                break missingId;
            }

            id = R.id.seekBar3;
            SeekBar seekBar3 = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekBar3 == null) {
                break missingId;
            }

            // The id constant is R.id.seekBar_shadow, with an underscore, while the local variable
            // is seekBarShadow.
            id = R.id.seekBar_shadow;
            SeekBar seekBarShadow = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekBarShadow == null) {
                break missingId;
            }

            id = R.id.seekBarStickerShadow;
            SeekBar seekBarStickerShadow = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekBarStickerShadow == null) {
                break missingId;
            }

            id = R.id.seekBarStickerShadowProgress;
            SeekBar seekBarStickerShadowProgress = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekBarStickerShadowProgress == null) {
                break missingId;
            }

            id = R.id.seekBarStickerShadowProgressDown;
            SeekBar seekBarStickerShadowProgressDown = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekBarStickerShadowProgressDown == null) {
                break missingId;
            }

            id = R.id.seekLetterSpacing;
            SeekBar seekLetterSpacing = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekLetterSpacing == null) {
                break missingId;
            }

            id = R.id.seekLineSpacing;
            SeekBar seekLineSpacing = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekLineSpacing == null) {
                break missingId;
            }

            id = R.id.seekOutlineSize;
            SeekBar seekOutlineSize = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekOutlineSize == null) {
                break missingId;
            }

            id = R.id.seekShadowBlur;
            SeekBar seekShadowBlur = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekShadowBlur == null) {
                break missingId;
            }

            id = R.id.seekStOutlineSize;
            SeekBar seekStOutlineSize = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekStOutlineSize == null) {
                break missingId;
            }

            // R.id.seekTailys is a SeekBar, and R.id.seekbar_handle just after it is a
            // LinearLayout.
            id = R.id.seekTailys;
            SeekBar seekTailys = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (seekTailys == null) {
                break missingId;
            }

            id = R.id.seekbar_handle;
            LinearLayout seekbarHandle = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (seekbarHandle == null) {
                break missingId;
            }

            // select_artwork, select_backgnd and select_effect are RelativeLayout casts with
            // snake-case ids.
            id = R.id.select_artwork;
            RelativeLayout selectArtwork = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (selectArtwork == null) {
                break missingId;
            }

            id = R.id.select_backgnd;
            RelativeLayout selectBackgnd = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (selectBackgnd == null) {
                break missingId;
            }

            id = R.id.select_effect;
            RelativeLayout selectEffect = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (selectEffect == null) {
                break missingId;
            }

            id = R.id.shadow_control;
            LinearLayout shadowControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (shadowControl == null) {
                break missingId;
            }

            id = R.id.shadowShowOn;
            LinearLayout shadowShowOn = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (shadowShowOn == null) {
                break missingId;
            }

            id = R.id.shadowShowOnSticker;
            LinearLayout shadowShowOnSticker = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (shadowShowOnSticker == null) {
                break missingId;
            }

            // R.id.shadowShowSticker is cast to ScrollView, while R.id.shadowShowOnSticker just
            // before it is a LinearLayout.
            id = R.id.shadowShowSticker;
            ScrollView shadowShowSticker = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (shadowShowSticker == null) {
                break missingId;
            }

            id = R.id.shadow_sticker_control;
            LinearLayout shadowStickerControl = (LinearLayout) ViewFinder.findChildView(rootView,id);
            if (shadowStickerControl == null) {
                break missingId;
            }

            id = R.id.spaceShow;
            ScrollView spaceShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (spaceShow == null) {
                break missingId;
            }

            // R.id.st_border is an ImageView, and R.id.st_border_recycler right after it is a
            // RecyclerView. They are separate required views.
            id = R.id.st_border;
            ImageView stBorder = (ImageView) ViewFinder.findChildView(rootView,id);
            if (stBorder == null) {
                break missingId;
            }

            id = R.id.st_border_recycler;
            RecyclerView stBorderRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (stBorderRecycler == null) {
                break missingId;
            }

            id = R.id.stDShow;
            ScrollView stDShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (stDShow == null) {
                break missingId;
            }

            id = R.id.stIvClose;
            ImageView stIvClose = (ImageView) ViewFinder.findChildView(rootView,id);
            if (stIvClose == null) {
                break missingId;
            }

            id = R.id.stickerLayout;
            RelativeLayout stickerLayout = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (stickerLayout == null) {
                break missingId;
            }

            id = R.id.stickerLayoutTab;
            RelativeLayout stickerLayoutTab = (RelativeLayout) ViewFinder.findChildView(rootView,id);
            if (stickerLayoutTab == null) {
                break missingId;
            }

            id = R.id.stickerProgress;
            ProgressBar stickerProgress = (ProgressBar) ViewFinder.findChildView(rootView,id);
            if (stickerProgress == null) {
                break missingId;
            }

            // switch1 and switch2 must be androidx SwitchCompat instances. A framework Switch
            // declared in the XML would fail this cast.
            id = R.id.switch1;
            SwitchCompat switch1 = (SwitchCompat) ViewFinder.findChildView(rootView,id);
            if (switch1 == null) {
                break missingId;
            }

            id = R.id.switch2;
            SwitchCompat switch2 = (SwitchCompat) ViewFinder.findChildView(rootView,id);
            if (switch2 == null) {
                break missingId;
            }

            id = R.id.tDShow;
            ScrollView tDShow = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (tDShow == null) {
                break missingId;
            }

            // R.id.tabs must be the material library's TabLayout.
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewFinder.findChildView(rootView,id);
            if (tabs == null) {
                break missingId;
            }

            // The five text color recycler ids are resolved consecutively, followed by the
            // textTexture ScrollView and then the two texture recyclers.
            id = R.id.text_bg_color_recycler;
            RecyclerView textBgColorRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textBgColorRecycler == null) {
                break missingId;
            }

            id = R.id.text_border_recycler;
            RecyclerView textBorderRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textBorderRecycler == null) {
                break missingId;
            }

            id = R.id.text_color_recycler;
            RecyclerView textColorRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textColorRecycler == null) {
                break missingId;
            }

            id = R.id.text_shadow_color_recycler;
            RecyclerView textShadowColorRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textShadowColorRecycler == null) {
                break missingId;
            }

            id = R.id.text_shadow_sticker_color_recycler;
            RecyclerView textShadowStickerColorRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textShadowStickerColorRecycler == null) {
                break missingId;
            }

            // R.id.textTexture is cast to ScrollView, not RecyclerView, even though it sits among
            // recycler lookups.
            id = R.id.textTexture;
            ScrollView textTexture = (ScrollView) ViewFinder.findChildView(rootView,id);
            if (textTexture == null) {
                break missingId;
            }

            id = R.id.text_texture_gradient_recycler;
            RecyclerView textTextureGradientRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textTextureGradientRecycler == null) {
                break missingId;
            }

            id = R.id.text_texture_recycler;
            RecyclerView textTextureRecycler = (RecyclerView) ViewFinder.findChildView(rootView,id);
            if (textTextureRecycler == null) {
                break missingId;
            }

            id = R.id.transImg;
            ImageView transImg = (ImageView) ViewFinder.findChildView(rootView,id);
            if (transImg == null) {
                break missingId;
            }

            // The txt lookups alternate between CustomeTextViewMedium, ImageView and TextView
            // casts. Each one's type must match the XML class under that id.
            id = R.id.txt3d;
            CustomeTextViewMedium txt3d = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txt3d == null) {
                break missingId;
            }

            id = R.id.txt3dSticker;
            CustomeTextViewMedium txt3dSticker = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txt3dSticker == null) {
                break missingId;
            }

            id = R.id.txtAlign;
            CustomeTextViewMedium txtAlign = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtAlign == null) {
                break missingId;
            }

            // R.id.txt_border is an ImageView despite the txt prefix shared with the text views
            // around it.
            id = R.id.txt_border;
            ImageView txtBorder = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txtBorder == null) {
                break missingId;
            }

            id = R.id.txtColorOpacity;
            CustomeTextViewMedium txtColorOpacity = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtColorOpacity == null) {
                break missingId;
            }

            id = R.id.txtColors;
            CustomeTextViewMedium txtColors = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtColors == null) {
                break missingId;
            }

            id = R.id.txtControlText;
            CustomeTextViewMedium txtControlText = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtControlText == null) {
                break missingId;
            }

            id = R.id.txtCrop;
            CustomeTextViewMedium txtCrop = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtCrop == null) {
                break missingId;
            }

            id = R.id.txt_effect;
            ImageView txtEffect = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txtEffect == null) {
                break missingId;
            }

            // R.id.txtEffectText and R.id.txtFilterText are cast to TextView. R.id.txt_effect just
            // before them is an ImageView.
            id = R.id.txtEffectText;
            TextView txtEffectText = (TextView) ViewFinder.findChildView(rootView,id);
            if (txtEffectText == null) {
                break missingId;
            }

            id = R.id.txtFilterText;
            TextView txtFilterText = (TextView) ViewFinder.findChildView(rootView,id);
            if (txtFilterText == null) {
                break missingId;
            }

            id = R.id.txtFonts;
            CustomeTextViewMedium txtFonts = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtFonts == null) {
                break missingId;
            }

            id = R.id.txtIvClose;
            ImageView txtIvClose = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txtIvClose == null) {
                break missingId;
            }

            id = R.id.txtLabelFrame;
            CustomeTextViewMedium txtLabelFrame = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtLabelFrame == null) {
                break missingId;
            }

            id = R.id.txt_opacity;
            ImageView txtOpacity = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txtOpacity == null) {
                break missingId;
            }

            id = R.id.txtOpacitySticker;
            CustomeTextViewMedium txtOpacitySticker = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtOpacitySticker == null) {
                break missingId;
            }

            id = R.id.txt_opp;
            ImageView txtOpp = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txtOpp == null) {
                break missingId;
            }

            // R.id.txtOutline is a plain TextView cast, between the R.id.txt_opp ImageView and the
            // R.id.txtShadow CustomeTextViewMedium.
            id = R.id.txtOutline;
            TextView txtOutline = (TextView) ViewFinder.findChildView(rootView,id);
            if (txtOutline == null) {
                break missingId;
            }

            id = R.id.txtShadow;
            CustomeTextViewMedium txtShadow = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtShadow == null) {
                break missingId;
            }

            id = R.id.txtShadowSticker;
            CustomeTextViewMedium txtShadowSticker = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtShadowSticker == null) {
                break missingId;
            }

            id = R.id.txtSpacing;
            CustomeTextViewMedium txtSpacing = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtSpacing == null) {
                break missingId;
            }

            // The id R.id.txt_sticker_fonts_rotate is snake case, while the local variable is
            // txtStickerFontsRotate.
            id = R.id.txt_sticker_fonts_rotate;
            CustomeTextViewMedium txtStickerFontsRotate = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtStickerFontsRotate == null) {
                break missingId;
            }

            id = R.id.txtText;
            CustomeTextViewMedium txtText = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtText == null) {
                break missingId;
            }

            id = R.id.txtTexture;
            CustomeTextViewMedium txtTexture = (CustomeTextViewMedium) ViewFinder.findChildView(rootView,id);
            if (txtTexture == null) {
                break missingId;
            }

            // R.id.txtur_size is an ImageView. It is the last txt lookup before the seek bar and
            // pager.
            id = R.id.txtur_size;
            ImageView txturSize = (ImageView) ViewFinder.findChildView(rootView,id);
            if (txturSize == null) {
                break missingId;
            }

            id = R.id.verticalSeekBar;
            SeekBar verticalSeekBar = (SeekBar) ViewFinder.findChildView(rootView,id);
            if (verticalSeekBar == null) {
                break missingId;
            }

            // R.id.viewPager must be an androidx ViewPager2. The older ViewPager class would fail
            // this cast.
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(rootView,id);
            if (viewPager == null) {
                break missingId;
            }

            // The closing lookups are R.id.xrotation, R.id.xrotationq, R.id.yRo, R.id.yrotation,
            // R.id.zrotatiodddn and R.id.zrotation, all cast to ImageView.
            id = R.id.xrotation;
            ImageView xrotation = (ImageView) ViewFinder.findChildView(rootView,id);
            if (xrotation == null) {
                break missingId;
            }

            id = R.id.xrotationq;
            ImageView xrotationq = (ImageView) ViewFinder.findChildView(rootView,id);
            if (xrotationq == null) {
                break missingId;
            }

            id = R.id.yRo;
            ImageView yRo = (ImageView) ViewFinder.findChildView(rootView,id);
            if (yRo == null) {
                break missingId;
            }

            id = R.id.yrotation;
            ImageView yrotation = (ImageView) ViewFinder.findChildView(rootView,id);
            if (yrotation == null) {
                break missingId;
            }

            id = R.id.zrotatiodddn;
            ImageView zrotatiodddn = (ImageView) ViewFinder.findChildView(rootView,id);
            if (zrotatiodddn == null) {
                break missingId;
            }

            // R.id.zrotation is the last lookup. Passing its check means every id in the sequence
            // resolved, so the return below runs.
            id = R.id.zrotation;
            ImageView zrotation = (ImageView) ViewFinder.findChildView(rootView,id);
            if (zrotation == null) {
                break missingId;
            }

            // Reached only when no check broke out of the block. rootView1 is passed twice, once
            // as rootLayout and once as rootRelativeLayout, and the remaining arguments must stay
            // in the constructor's parameter order.
            return new CreatePosterBinding(rootView1, curveTRoteSeekBar, scaleSeekBar, xRoteSeekBar,
                    xTRoteSeekBar, yRoteSeekBar, yTRoteSeekBar, zRoteSeekBar, zTRoteSeekBar, rootView1, addFrame, addSticker,
                    addText, alphaSeekBar, backgroundBlur, backgroundImg, bottomBar, btBg, btEffect, btImage, btSticker,
                    btText, btnAlignMentFont, btnBckprass, btnBoldFont, btnBorderControlColor, btnBorderControlColorSt,
                    btnCapitalFont, btnCenterFont, btnDown, btnDownS, btnEditControlBg, btnEditControlColor,
                    btnEditControlShadowColor, btnEditStColor, btnEditStColorRemove, btnEditStickerControlShadowColor,
                    btnFilterLayout, btnItalicFont, btnLayControls, btnLayoutEffect, btnLayoutFilter, btnLeft, btnLeftS,
                    btnRedo, btnRight, btnRightFont, btnRightS, btnShadowBottom, btnShadowLeft, btnShadowRight,
                    btnShadowTop, btnUnderlineFont, btnUndo, btnUp, btnUpS, btnViewEffectLayout, closeEffect, colorBorder,
                    colorBorderSt, colorShow, controlsShow, controlsShowSize, controlsStickerCrop, curotation, curotation1,
                    editRedo, editUndo, effectIvClose, fontGridview, fontsShow, footer, guidelines, header, hsv,
                    hueSeekBar, img3d, img3dSticker, imgAlign, imgColor, imgColorOpacityIcon, imgControlIcon, imgCropIcon,
                    imgFont, imgHue, imgOpacity, imgShadow, imgShadowSticker, imgSpacing, imgStickerFontrotate, imgText,
                    imgTexture, ivDecrease, ivDecreaseRotate, ivDecreaseRotateSticker, ivDecreaseSticker, ivDelete,
                    ivFrame, ivIncrease, ivIncreaseRotate, ivIncreaseRotateSticker, ivIncreaseSticker, ivLetter, ivLine,
                    ivUnselect, lay3, lay4, lay5, layBackgndControl, layColorsControl, layContainer, layControlsControl,
                    layCurveTRoatate, layDupliStkr, layDupliText, layEdit, layEffects, layFilter, layFontsControl,
                    layFontsCurve, layFontsSpacing, layHandletails, layRemove, layScale, laySeekbarMain, layShadowControl,
                    layShadowStickerControl, layStMain, laySticker3dControl, layStickerFontsRotate, layStkrMain,
                    layTextEdit, layTextMain, layTextTexture, layXRoatate, layXTRoatate, layYRoatate, layYTRoatate,
                    layZRoatate, layZTRoatate, layoutEffectView, layoutFilterView, llBg, llEffect, llFrame, llSave,
                    llShowColor, llShowOpacity, llShowStControl, llSticker, llText, lvCrly, lvCrop, lvCut, lvShape, mainRel,
                    mainRels, overlayRecyclerView, picker, picker1, pickerBg, pickerBorder, pickerBorderSt, pickerShadow,
                    pickerStickerShadow, progressUndo, relativeDelete, rlColor, rlControl, rlCrop, rlOpacity, rvLay, rvUn,
                    rvUnRe, rvUnselect, sadowShow, seek, seekBar3, seekBarShadow, seekBarStickerShadow,
                    seekBarStickerShadowProgress, seekBarStickerShadowProgressDown, seekLetterSpacing, seekLineSpacing,
                    seekOutlineSize, seekShadowBlur, seekStOutlineSize, seekTailys, seekbarHandle, selectArtwork,
                    selectBackgnd, selectEffect, shadowControl, shadowShowOn, shadowShowOnSticker, shadowShowSticker,
                    shadowStickerControl, spaceShow, stBorder, stBorderRecycler, stDShow, stIvClose, stickerLayout,
                    stickerLayoutTab, stickerProgress, switch1, switch2, tDShow, tabs, textBgColorRecycler,
                    textBorderRecycler, textColorRecycler, textShadowColorRecycler, textShadowStickerColorRecycler,
                    textTexture, textTextureGradientRecycler, textTextureRecycler, transImg, txt3d, txt3dSticker, txtAlign,
                    txtBorder, txtColorOpacity, txtColors, txtControlText, txtCrop, txtEffect, txtEffectText, txtFilterText,
                    txtFonts, txtIvClose, txtLabelFrame, txtOpacity, txtOpacitySticker, txtOpp, txtOutline, txtShadow,
                    txtShadowSticker, txtSpacing, txtStickerFontsRotate, txtText, txtTexture, txturSize, verticalSeekBar,
                    viewPager, xrotation, xrotationq, yRo, yrotation, zrotatiodddn, zrotation);
        }
        // Runs only after a break, so id is the resource that was not found. getResourceName
        // returns the package:type/entry form of that id, and it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The inflated tree is discarded and no partial binding escapes. Callers receive a
        // NullPointerException whose message ends with the full resource name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
