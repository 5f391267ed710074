/*
 * Immutable event that carries one int choice, set in the constructor and read by subscribers
 * through getNumber.
 */
package com.norsalix.lvvi.coloring.by.number.ui.event;

/**
 * Posted from FinishDialog's choices: 1 save, 2 colour again, 3 another picture.
 */
public class ColorEvent {
    private final int number;

    public ColorEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
