package com.smarteist.autoimageslider;

/** Stand-in for the slider's indicator animations (see SliderView): WORM stretches the selected dot towards the next one while sliding. */
public enum IndicatorAnimations {
    WORM
}
