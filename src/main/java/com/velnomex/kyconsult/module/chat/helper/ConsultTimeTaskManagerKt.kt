package com.velnomex.kyconsult.module.chat.helper
