// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the image loader an album is given. The
// stand-in's album is the system picker, which draws its own thumbnails, so no member is called.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
