/*
 * Gives TextInfo and ElementInfo short alias properties. Each alias is a plain getter and setter
 * over one named field of that class, so code that fills or reads a row through the short names
 * touches exactly the field shown on the right. Nothing is converted, checked or clamped: each
 * alias has the field's own type, and values pass in and out unchanged. Each accessor gets an
 * explicit JVM name with a text_ or element_ prefix. Uppercase aliases get an extra U because a
 * pair such as F and f on the same receiver would otherwise get the same accessor names and clash.
 */
package app.callbacks

import app.model.ElementInfo
import app.sticker2.TextInfo

/*
 * The R8 field names under which TemplateLayerLoader fills a saved design's rows (TextInfo from
 * TEXT_INFO, ElementInfo from COMPONENT_INFO, by column position as DatabaseHelper lists them),
 * each the field it stands for.
 */
@get:JvmName("text_FU") @set:JvmName("text_FU_set")
internal var TextInfo.F: Int
    get() = TEXT_ID
    set(value) { TEXT_ID = value }
/**
 * text_a and element_a name the two template-id aliases, so text and element rows each link to
 * their design through their own accessor.
 */
@get:JvmName("text_a") @set:JvmName("text_a_set")
internal var TextInfo.a: Int
    get() = TEMPLATE_ID
    set(value) { TEMPLATE_ID = value }
/**
 * The alias is nullable like TEXT, so a null text is stored and read back as null; readers of c
 * must allow for that.
 */
@get:JvmName("text_c") @set:JvmName("text_c_set")
internal var TextInfo.c: String?
    get() = TEXT
    set(value) { TEXT = value }
@get:JvmName("text_m") @set:JvmName("text_m_set")
internal var TextInfo.m: String?
    get() = FONT_NAME
    set(value) { FONT_NAME = value }
/**
 * Colours are plain Ints, so the value is stored in TEXT_COLOR exactly as given, with no parsing.
 */
@get:JvmName("text_n") @set:JvmName("text_n_set")
internal var TextInfo.n: Int
    get() = TEXT_COLOR
    set(value) { TEXT_COLOR = value }
/**
 * The U in text_EU keeps E's accessors apart from text_e, the name given to e, which maps
 * fontstyle.
 */
@get:JvmName("text_EU") @set:JvmName("text_EU_set")
internal var TextInfo.E: Int
    get() = TEXT_ALPHA
    set(value) { TEXT_ALPHA = value }
/**
 * Like the other colours, SHADOW_COLOR takes the int as given.
 */
@get:JvmName("text_o") @set:JvmName("text_o_set")
internal var TextInfo.o: Int
    get() = SHADOW_COLOR
    set(value) { SHADOW_COLOR = value }
@get:JvmName("text_p") @set:JvmName("text_p_set")
internal var TextInfo.p: Int
    get() = SHADOW_PROG
    set(value) { SHADOW_PROG = value }
/**
 * BG_DRAWABLE is a nullable String, while BG_COLOR on the next alias is an Int, so a background
 * can be held as a name or a colour value.
 */
@get:JvmName("text_DU") @set:JvmName("text_DU_set")
internal var TextInfo.D: String?
    get() = BG_DRAWABLE
    set(value) { BG_DRAWABLE = value }
@get:JvmName("text_CU") @set:JvmName("text_CU_set")
internal var TextInfo.C: Int
    get() = BG_COLOR
    set(value) { BG_COLOR = value }
@get:JvmName("text_BU") @set:JvmName("text_BU_set")
internal var TextInfo.B: Int
    get() = BG_ALPHA
    set(value) { BG_ALPHA = value }
/**
 * Text positions are Floats, so a position such as 10.5 keeps its fraction. ElementInfo's b and c
 * are Floats too.
 */
@get:JvmName("text_j") @set:JvmName("text_j_set")
internal var TextInfo.j: Float
    get() = POS_X
    set(value) { POS_X = value }
@get:JvmName("text_k") @set:JvmName("text_k_set")
internal var TextInfo.k: Float
    get() = POS_Y
    set(value) { POS_Y = value }
/**
 * Text width and height are Floats here, while ElementInfo's d and e are Ints.
 */
@get:JvmName("text_h") @set:JvmName("text_h_set")
internal var TextInfo.h: Float
    get() = WIDTH
    set(value) { WIDTH = value }
@get:JvmName("text_i") @set:JvmName("text_i_set")
internal var TextInfo.i: Float
    get() = HEIGHT
    set(value) { HEIGHT = value }
/**
 * A rotation such as 45.5 reads back as 45.5; nothing wraps it into a range.
 */
@get:JvmName("text_l") @set:JvmName("text_l_set")
internal var TextInfo.l: Float
    get() = ROTATION
    set(value) { ROTATION = value }
@get:JvmName("text_GU") @set:JvmName("text_GU_set")
internal var TextInfo.G: String?
    get() = TYPE
    set(value) { TYPE = value }
/**
 * ORDER is an Int with no uniqueness check here, so two rows may carry the same value.
 */
@get:JvmName("text_b") @set:JvmName("text_b_set")
internal var TextInfo.b: Int
    get() = ORDER
    set(value) { ORDER = value }
/**
 * The x, y and z rotate progress values (y, z and A) are Ints, so each holds a whole-number step.
 */
@get:JvmName("text_y") @set:JvmName("text_y_set")
internal var TextInfo.y: Int
    get() = xRotateProg
    set(value) { xRotateProg = value }
@get:JvmName("text_z") @set:JvmName("text_z_set")
internal var TextInfo.z: Int
    get() = yRotateProg
    set(value) { yRotateProg = value }
@get:JvmName("text_AU") @set:JvmName("text_AU_set")
internal var TextInfo.A: Int
    get() = zRotateProg
    set(value) { zRotateProg = value }
/**
 * curveRotateProg is a Float, unlike the three Int rotate values above, so 12.5 reads back as
 * 12.5.
 */
@get:JvmName("text_x") @set:JvmName("text_x_set")
internal var TextInfo.x: Float
    get() = curveRotateProg
    set(value) { curveRotateProg = value }
@get:JvmName("text_MU") @set:JvmName("text_MU_set")
internal var TextInfo.M: Int
    get() = outerColorS
    set(value) { outerColorS = value }
@get:JvmName("text_NU") @set:JvmName("text_NU_set")
internal var TextInfo.N: Int
    get() = outerSizeS
    set(value) { outerSizeS = value }
/**
 * FIELD_ONE is an Int, while FIELD_TWO to FIELD_FOUR are nullable Strings. On TextInfo, t, u, v
 * and w map them in that order.
 */
@get:JvmName("text_t") @set:JvmName("text_t_set")
internal var TextInfo.t: Int
    get() = FIELD_ONE
    set(value) { FIELD_ONE = value }
@get:JvmName("text_u") @set:JvmName("text_u_set")
internal var TextInfo.u: String?
    get() = FIELD_TWO
    set(value) { FIELD_TWO = value }
@get:JvmName("text_v") @set:JvmName("text_v_set")
internal var TextInfo.v: String?
    get() = FIELD_THREE
    set(value) { FIELD_THREE = value }
@get:JvmName("text_w") @set:JvmName("text_w_set")
internal var TextInfo.w: String?
    get() = FIELD_FOUR
    set(value) { FIELD_FOUR = value }
/**
 * minTextSizePixels is a Float, so a size such as 14.5 is kept exactly.
 */
@get:JvmName("text_d") @set:JvmName("text_d_set")
internal var TextInfo.d: Float
    get() = minTextSizePixels
    set(value) { minTextSizePixels = value }
/**
 * currentScale is a Float here and on ElementInfo, where the alias is I.
 */
@get:JvmName("text_QU") @set:JvmName("text_QU_set")
internal var TextInfo.Q: Float
    get() = currentScale
    set(value) { currentScale = value }
@get:JvmName("text_s") @set:JvmName("text_s_set")
internal var TextInfo.s: Int
    get() = fontAlignment
    set(value) { fontAlignment = value }
/**
 * bold, italic, underline and strick are Ints, not Booleans, so any int passes through; 2 is
 * stored as 2.
 */
@get:JvmName("text_IU") @set:JvmName("text_IU_set")
internal var TextInfo.I: Int
    get() = bold
    set(value) { bold = value }
@get:JvmName("text_JU") @set:JvmName("text_JU_set")
internal var TextInfo.J: Int
    get() = italic
    set(value) { italic = value }
@get:JvmName("text_e") @set:JvmName("text_e_set")
internal var TextInfo.e: Int
    get() = fontstyle
    set(value) { fontstyle = value }
/**
 * The U keeps text_LU apart from text_l, which maps ROTATION.
 */
@get:JvmName("text_LU") @set:JvmName("text_LU_set")
internal var TextInfo.L: Int
    get() = underline
    set(value) { underline = value }
@get:JvmName("text_KU") @set:JvmName("text_KU_set")
internal var TextInfo.K: Int
    get() = strick
    set(value) { strick = value }
@get:JvmName("text_q") @set:JvmName("text_q_set")
internal var TextInfo.q: Float
    get() = letterSpacing
    set(value) { letterSpacing = value }
@get:JvmName("text_r") @set:JvmName("text_r_set")
internal var TextInfo.r: Float
    get() = lineSpacing
    set(value) { lineSpacing = value }
/**
 * isLockUnlock is an Int; ElementInfo's lock field is lockUnlock, under the alias z.
 */
@get:JvmName("text_f") @set:JvmName("text_f_set")
internal var TextInfo.f: Int
    get() = isLockUnlock
    set(value) { isLockUnlock = value }
/**
 * leftToRight and topToBottom are Floats, so fractional offsets are kept.
 */
@get:JvmName("text_RU") @set:JvmName("text_RU_set")
internal var TextInfo.R: Float
    get() = leftToRight
    set(value) { leftToRight = value }
@get:JvmName("text_SU") @set:JvmName("text_SU_set")
internal var TextInfo.S: Float
    get() = topToBottom
    set(value) { topToBottom = value }
/**
 * rotate_Zup and rotate_Zdown are separate Int fields under the aliases V and W.
 */
@get:JvmName("text_VU") @set:JvmName("text_VU_set")
internal var TextInfo.V: Int
    get() = rotate_Zup
    set(value) { rotate_Zup = value }
@get:JvmName("text_WU") @set:JvmName("text_WU_set")
internal var TextInfo.W: Int
    get() = rotate_Zdown
    set(value) { rotate_Zdown = value }
/**
 * overlayName is nullable, so a row with no overlay can read back null.
 */
@get:JvmName("text_TU") @set:JvmName("text_TU_set")
internal var TextInfo.T: String?
    get() = overlayName
    set(value) { overlayName = value }
/**
 * element_AU keeps A apart from element_a, the template-id alias just below.
 */
@get:JvmName("element_AU") @set:JvmName("element_AU_set")
internal var ElementInfo.A: Int
    get() = cOMP_ID
    set(value) { cOMP_ID = value }
@get:JvmName("element_a") @set:JvmName("element_a_set")
internal var ElementInfo.a: Int
    get() = tEMPLATE_ID
    set(value) { tEMPLATE_ID = value }
@get:JvmName("element_b") @set:JvmName("element_b_set")
internal var ElementInfo.b: Float
    get() = pOS_X
    set(value) { pOS_X = value }
@get:JvmName("element_c") @set:JvmName("element_c_set")
internal var ElementInfo.c: Float
    get() = pOS_Y
    set(value) { pOS_Y = value }
/**
 * Element width and height are Ints, so Kotlin rejects assigning a Float such as 120.5 here; it
 * must be converted first.
 */
@get:JvmName("element_d") @set:JvmName("element_d_set")
internal var ElementInfo.d: Int
    get() = wIDTH
    set(value) { wIDTH = value }
@get:JvmName("element_e") @set:JvmName("element_e_set")
internal var ElementInfo.e: Int
    get() = hEIGHT
    set(value) { hEIGHT = value }
@get:JvmName("element_f") @set:JvmName("element_f_set")
internal var ElementInfo.f: Float
    get() = rOTATION
    set(value) { rOTATION = value }
/**
 * y_ROTATION is a Float, like rOTATION above.
 */
@get:JvmName("element_g") @set:JvmName("element_g_set")
internal var ElementInfo.g: Float
    get() = y_ROTATION
    set(value) { y_ROTATION = value }
@get:JvmName("element_h") @set:JvmName("element_h_set")
internal var ElementInfo.h: String?
    get() = rES_ID
    set(value) { rES_ID = value }
@get:JvmName("element_i") @set:JvmName("element_i_set")
internal var ElementInfo.i: String?
    get() = tYPE
    set(value) { tYPE = value }
@get:JvmName("element_j") @set:JvmName("element_j_set")
internal var ElementInfo.j: Int
    get() = oRDER
    set(value) { oRDER = value }
@get:JvmName("element_k") @set:JvmName("element_k_set")
internal var ElementInfo.k: Int
    get() = sTC_COLOR
    set(value) { sTC_COLOR = value }
@get:JvmName("element_l") @set:JvmName("element_l_set")
internal var ElementInfo.l: Int
    get() = sTC_OPACITY
    set(value) { sTC_OPACITY = value }
@get:JvmName("element_m") @set:JvmName("element_m_set")
internal var ElementInfo.m: Int
    get() = xRotateProg
    set(value) { xRotateProg = value }
@get:JvmName("element_n") @set:JvmName("element_n_set")
internal var ElementInfo.n: Int
    get() = yRotateProg
    set(value) { yRotateProg = value }
@get:JvmName("element_o") @set:JvmName("element_o_set")
internal var ElementInfo.o: Int
    get() = zRotateProg
    set(value) { zRotateProg = value }
@get:JvmName("element_p") @set:JvmName("element_p_set")
internal var ElementInfo.p: Int
    get() = scaleProg
    set(value) { scaleProg = value }
/**
 * sTKR_PATH is a nullable String, so a missing path reads back as null.
 */
@get:JvmName("element_q") @set:JvmName("element_q_set")
internal var ElementInfo.q: String?
    get() = sTKR_PATH
    set(value) { sTKR_PATH = value }
/**
 * cOLORTYPE is a nullable String, kept apart from the Int colour fields k and s.
 */
@get:JvmName("element_r") @set:JvmName("element_r_set")
internal var ElementInfo.r: String?
    get() = cOLORTYPE
    set(value) { cOLORTYPE = value }
@get:JvmName("element_s") @set:JvmName("element_s_set")
internal var ElementInfo.s: Int
    get() = sTC_HUE
    set(value) { sTC_HUE = value }
/**
 * The letters don't follow field order: u maps fIELD_ONE, w fIELD_TWO, v fIELD_THREE and t
 * fIELD_FOUR. Pick an alias by its field, not by its letter.
 */
@get:JvmName("element_u") @set:JvmName("element_u_set")
internal var ElementInfo.u: Int
    get() = fIELD_ONE
    set(value) { fIELD_ONE = value }
@get:JvmName("element_w") @set:JvmName("element_w_set")
internal var ElementInfo.w: String?
    get() = fIELD_TWO
    set(value) { fIELD_TWO = value }
@get:JvmName("element_v") @set:JvmName("element_v_set")
internal var ElementInfo.v: String?
    get() = fIELD_THREE
    set(value) { fIELD_THREE = value }
@get:JvmName("element_t") @set:JvmName("element_t_set")
internal var ElementInfo.t: String?
    get() = fIELD_FOUR
    set(value) { fIELD_FOUR = value }
/**
 * flag is a nullable String, and element_HU is its only JVM name.
 */
@get:JvmName("element_HU") @set:JvmName("element_HU_set")
internal var ElementInfo.H: String?
    get() = flag
    set(value) { flag = value }
@get:JvmName("element_IU") @set:JvmName("element_IU_set")
internal var ElementInfo.I: Float
    get() = currentScale
    set(value) { currentScale = value }
/**
 * lockUnlock is an Int, so any int value is stored as given.
 */
@get:JvmName("element_z") @set:JvmName("element_z_set")
internal var ElementInfo.z: Int
    get() = lockUnlock
    set(value) { lockUnlock = value }
/**
 * G and F get a U because g and f are also declared on ElementInfo.
 */
@get:JvmName("element_GU") @set:JvmName("element_GU_set")
internal var ElementInfo.G: Int
    get() = outercolor
    set(value) { outercolor = value }
@get:JvmName("element_FU") @set:JvmName("element_FU_set")
internal var ElementInfo.F: Int
    get() = outersize
    set(value) { outersize = value }
@get:JvmName("element_BU") @set:JvmName("element_BU_set")
internal var ElementInfo.B: Int
    get() = shadowColor
    set(value) { shadowColor = value }
@get:JvmName("element_CU") @set:JvmName("element_CU_set")
internal var ElementInfo.C: Int
    get() = shadowProgress
    set(value) { shadowProgress = value }
/**
 * leftRightShadow and topBottomShadow are Floats, unlike the Int shadowColor and shadowProgress
 * above.
 */
@get:JvmName("element_DU") @set:JvmName("element_DU_set")
internal var ElementInfo.D: Float
    get() = leftRightShadow
    set(value) { leftRightShadow = value }
@get:JvmName("element_EU") @set:JvmName("element_EU_set")
internal var ElementInfo.E: Float
    get() = topBottomShadow
    set(value) { topBottomShadow = value }
