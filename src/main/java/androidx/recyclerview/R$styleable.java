/*
 * Resource id arrays for styleable attribute groups, plus index constants that point into the
 * RecyclerView array. Code that reads a RecyclerView's XML attributes passes the array to obtain
 * its values, then reads each value at the matching index constant.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] ColorStateListItem;
  
  public static final int[] FontFamily;
  
  public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968881, 2130968890, 2130968891, 2130968892, 2130969254 };
  
  public static final int[] GradientColor;
  
  public static final int[] GradientColorItem;
  
  /**
   * The order of this array must line up with the RecyclerView_* index constants below, because
   * each constant is a position in it.
   */
  public static final int[] RecyclerView;
  
  /**
   * Index into RecyclerView, not a resource id.
   */
  public static final int RecyclerView_android_clipToPadding = 1;
  
  public static final int RecyclerView_android_descendantFocusability = 2;
  
  public static final int RecyclerView_android_orientation = 0;
  
  public static final int RecyclerView_fastScrollEnabled = 3;
  
  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
  
  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
  
  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
  
  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
  
  /**
   * Position 8 selects the ninth entry of the RecyclerView array, so reordering the array would
   * make this read a different attribute.
   */
  public static final int RecyclerView_layoutManager = 8;
  
  public static final int RecyclerView_reverseLayout = 9;
  
  public static final int RecyclerView_spanCount = 10;
  
  public static final int RecyclerView_stackFromEnd = 11;
  
  static {
    // Filled in the static initializer, so these arrays are set once when the class loads.
    ColorStateListItem = new int[] { 16843173, 16843551, 2130968621 };
    FontFamily = new int[] { 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889 };
    GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    GradientColorItem = new int[] { 16843173, 16844052 };
    RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968960, 2130969071, 2130969131, 2130969137 };
  }
}
