package app.sticker2

/** The R8 name under which TemplateLayerLoader builds an image layer's row: it is ElementInfo. */
typealias c_2 = app.model.ElementInfo
