package com.renvatro.barcodescanner.design.base
