package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.google.android.material.button.MaterialButton;

import app.ads.ec0;
import app.ads.f90;
import app.ads.fc0;
import app.ads.hd0;
import app.ads.hf0;
import app.ads.ia0;
import app.ads.in1;
import app.ads.l70;
import app.ads.o30;
import app.ads.p80;
import app.ads.qg0;
import app.ads.qn1;
import app.ads.sn1;
import app.ads.vc0;
import app.ads.ve_2;
import app.ads.w90;
import app.ads.wc0;
import app.ads.xc0;
import app.ads.yc0;
import app.ads.z80;
import app.ads.zd0;

/**
 * The fields are typed Object so the same slots can hold either inflated views or dependency
 * providers. Which one they hold depends on the constructor used.
 */
public final class ScreenBinding {
  public final Object rootView;

  public final Object contentEditor;

  public final Object edittextSearch;

  public final Object emptyView;

  public final Object fontList;

  public final Object layoutBottomButton;

  public final Object logo;

  public final Object previewImage;

  public final Object previewLayout;

  public final Object previewResult;

  public final Object screen1;

  public final Object selectForEdit;

  public final Object selectForNative;

  public final Object selectImage;

  public final Object showtextLayout;

  public final Object templateLoadPB;

  public final Object toolbar;

  public final Object toolbar1;

  public final Object txtLayoutTitle;

  public ScreenBinding(RelativeLayout rootView, LinearLayout contentEditor,
      AutoCompleteSearchView edittextSearch, RelativeLayout emptyView, RecyclerView fontList,
      RelativeLayout layoutBottomButton, ImageView logo, RelativeLayout mainLayout,
      ImageView previewImage, RelativeLayout previewLayout, ImageView previewResult,
      RelativeLayout screen1, FrameLayout selectForEdit, FrameLayout selectForNative,
      MaterialButton selectImage, LinearLayout showtextLayout, ProgressBar templateLoadPB,
      RelativeLayout toolbar, RelativeLayout toolbar1, TextView txtLayoutTitle) {
    this.rootView = rootView;
    this.contentEditor = contentEditor;
    this.edittextSearch = edittextSearch;
    this.emptyView = emptyView;
    this.fontList = fontList;
    this.layoutBottomButton = layoutBottomButton;
    this.logo = logo;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewResult = previewResult;
    this.screen1 = screen1;
    this.selectForEdit = selectForEdit;
    this.selectForNative = selectForNative;
    this.selectImage = selectImage;
    this.showtextLayout = showtextLayout;
    this.templateLoadPB = templateLoadPB;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
    this.txtLayoutTitle = txtLayoutTitle;
  }

  /**
   * Later providers take earlier fields as inputs, so this order matters. For example, logo needs
   * screen1, edittextSearch and fontList assigned first, and selectForNative needs eight fields
   * set above it.
   */
  public ScreenBinding(z80 component, p80 requestComponent, l70 module, o30 configuration) {
    this.emptyView = component;
    this.layoutBottomButton = requestComponent;
    this.rootView = configuration;
    previewLayout = new yc0(module);
    screen1 = new vc0(module);
    int ignoredSize = qn1.c;
    // The two arguments match the calls that follow: 0 n() calls and 2 o() calls. They must stay
    // in step when entries are added or removed.
    k1.a_2 pairBuilder = new k1.a_2(0, 2);
    pairBuilder.o(requestComponent.q2);
    pairBuilder.o(requestComponent.r2);
    this.toolbar = pairBuilder.s();
    sn1 setWrapper = new f90((sn1) this.toolbar, 4);
    Object marker = in1.c;
    // A value is wrapped in in1 only when it is not one already, so a provider is never wrapped
    // twice.
    toolbar1 = !(setWrapper instanceof in1) ? new in1<>(setWrapper) : setWrapper;
    // Here the arguments are 4 and 3: four n() calls (G2, H2, I2, J2) and three o() calls (T2, U2,
    // V2).
    k1.a_2 listenerBuilder = new k1.a_2(4, 3);
    listenerBuilder.n(requestComponent.G2);
    listenerBuilder.n(requestComponent.H2);
    listenerBuilder.n(requestComponent.I2);
    listenerBuilder.o(requestComponent.T2);
    listenerBuilder.o(requestComponent.U2);
    listenerBuilder.o(requestComponent.V2);
    listenerBuilder.n(requestComponent.J2);
    contentEditor = listenerBuilder.s();
    sn1 listenerWrapper = new w90((sn1) contentEditor, 7);
    showtextLayout = !(listenerWrapper instanceof in1) ? new in1<>(listenerWrapper) : listenerWrapper;
    this.edittextSearch = new wc0(module);
    fontList = new xc0(module);
    logo = new zd0((sn1) screen1, (sn1) this.edittextSearch, requestComponent.z1, (sn1) fontList);
    ve_2 sharedProvider = qg0.a;
    previewImage = (Object) sharedProvider instanceof in1 ? sharedProvider : new in1<>(sharedProvider);
    // Here the arguments are 1 and 1: one o() call and one n() call.
    k1.a_2 mixedBuilder = new k1.a_2(1, 1);
    mixedBuilder.o(requestComponent.X2);
    mixedBuilder.n(requestComponent.Y2);
    previewResult = mixedBuilder.s();
    this.selectForEdit = new hf0((sn1) previewResult);
    selectForNative = new hd0((sn1) previewLayout, (sn1) screen1, (sn1) toolbar1, (sn1) showtextLayout,
        requestComponent.W2, (sn1) logo, (sn1) previewImage, (sn1) this.selectForEdit);
    selectImage = new fc0(configuration);
    templateLoadPB = new ec0(configuration);
    sn1 resultProvider = new ia0((sn1) selectForNative, (sn1) selectImage, (sn1) templateLoadPB,
        component.q, 2);
    txtLayoutTitle = !(resultProvider instanceof in1) ? new in1<>(resultProvider) : resultProvider;
  }
}
