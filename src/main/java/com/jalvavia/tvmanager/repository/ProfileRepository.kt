package com.jalvavia.tvmanager.repository

import app.data.dao.ProfileDao

/** The stored profiles. */
class ProfileRepository(val profileDao: ProfileDao)
