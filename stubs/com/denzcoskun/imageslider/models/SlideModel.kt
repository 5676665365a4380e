// Stand-in for the image slider library's slide: the address of its image.
package com.denzcoskun.imageslider.models

class SlideModel(val imageUrl: String?)
