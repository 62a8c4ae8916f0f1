package com.zalmevex.agile.learning.enums

/**
 * Content kinds with display labels; type is only a constructor parameter, not a property, so
 * featureName is the one readable value.
 */
enum class IconType(type: Any,val featureName: String){
    VIDEO("VIDEO", "Video"),
    AUDIO("AUDIO", "Audio"),
    IMAGE("IMAGE", "Image"),
    YOUTUBE_LINK("YOUTUBE_LINK", "Youtube Link"),
    WEB_LINK("WEB_LINK", "Web Link"),
    SCORM("SCORM", "SCORM"),
    DOCUMENT("DOCUMENT", "Document"),
    QUIZ("QUIZ", "Quiz");
}
