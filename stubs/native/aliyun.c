/* Stand-in for the native libraries of the Aliyun short-video SDK (live-openh264, QuCore-ThirdParty, QuCore):
   an empty shared object under each name, so that the app's System.loadLibrary calls find them. */
