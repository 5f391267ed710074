/*
 * A FileProvider subclass that adds nothing; all behaviour is inherited.
 */
package com.norsalix.lvvi.coloring.by.number.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {
}
