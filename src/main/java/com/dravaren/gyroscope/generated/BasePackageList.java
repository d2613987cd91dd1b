/*
 * Lists the Expo unimodule packages the app registers, one new instance of each package per call.
 */
package com.dravaren.gyroscope.generated;

import java.util.Arrays;
import java.util.List;

/**
 * Expo packages registered with the app.
 */
public class BasePackageList {
  public List<org.unimodules.core.interfaces.Package> getPackageList() {
    return Arrays.<org.unimodules.core.interfaces.Package>asList(
        new expo.modules.av.AVPackage(),
        new expo.modules.camera.CameraPackage(),
        new expo.modules.constants.ConstantsPackage(),
        new expo.modules.filesystem.FileSystemPackage(),
        new expo.modules.haptics.HapticsPackage(),
        new expo.modules.imageloader.ImageLoaderPackage(),
        new expo.modules.imagemanipulator.ImageManipulatorPackage(),
        new expo.modules.medialibrary.MediaLibraryPackage(),
        new expo.modules.permissions.PermissionsPackage()
    );
  }
}
