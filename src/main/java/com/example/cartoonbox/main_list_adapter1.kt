package com.example.cartoonbox

class main_list_adapter1(list: ArrayList<item1>) :
    main_list_adapter(list.mapTo(ArrayList()) { item(it.image_resource, it.title) })
