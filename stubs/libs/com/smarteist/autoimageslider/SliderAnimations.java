package com.smarteist.autoimageslider;

/** Stand-in for the slider's page animations (see SliderView): SIMPLETRANSFORMATION is the plain slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
