package com.norsalix.lvvi.coloring.by.number.ui.event;

/**
 * Posted by a guide page when tapped: GuidePagerActivity turns to the next page.
 */
public class GuideEvent {
}
